package novi.norbevel.library.account.models

/**
 * Betting settings of the session; a missing flag means betting is not allowed.
 */
data class BettingAppSettingsModel(
    val bettingAllowed: Boolean? = false
)
