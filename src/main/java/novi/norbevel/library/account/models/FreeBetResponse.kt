package novi.norbevel.library.account.models

/**
 * The outcome of refreshing the free bets; the session is fetched again to show them.
 */
data class FreeBetResponse(
    val success: Boolean? = false
)
