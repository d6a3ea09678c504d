package novi.norbevel.library.account.models.registration

import novi.norbevel.library.account.models.OptionsFavouriteTeam

/**
 * The teams offered after registration.
 */
data class FavouriteTeam(
    val options: List<OptionsFavouriteTeam>? = listOf()
)
