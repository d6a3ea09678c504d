package novi.norbevel.library.casino.request

import novi.norbevel.library.account.response.SessionAccessTokenResponse

/**
 * Address of a casino game opened outside the app; no call is made here. The game path follows
 * the base and the session access token goes in the tokenId parameter, as for web casino games.
 */
data class CasinoOpenGameRequest(
    val baseUrl: String,
    val gameUrl: String,
    val session: SessionAccessTokenResponse
) {
    /**
     * Base "https://host/", game "casino/game/7" and token "abc" give
     * "https://host/casino/game/7?tokenId=abc".
     */
    fun constructUrl(): String = "$baseUrl$gameUrl?tokenId=${session.accessToken}"
}
