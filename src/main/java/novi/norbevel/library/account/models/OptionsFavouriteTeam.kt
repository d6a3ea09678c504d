package novi.norbevel.library.account.models

/**
 * A team the user can pick as favourite; value is the team id as text.
 */
data class OptionsFavouriteTeam(
    val caption: String? = null,
    val value: String? = null
)
