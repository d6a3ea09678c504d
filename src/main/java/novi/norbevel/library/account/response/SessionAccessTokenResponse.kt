package novi.norbevel.library.account.response

/**
 * The access token of the current session, used to open casino games; null when there is none.
 */
data class SessionAccessTokenResponse(
    val accessToken: String? = null
)
