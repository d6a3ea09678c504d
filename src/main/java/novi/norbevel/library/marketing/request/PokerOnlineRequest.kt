package novi.norbevel.library.marketing.request

import novi.norbevel.library.NoviRequest

class PokerOnlineRequest(private val lobbyGameCode: String): NoviRequest() {

    /**
     * The path is fixed at construction; the game code is inserted as given.
     */
    override var path: String = "casino-api/poker/game/$lobbyGameCode"

    // Always a GET request; assigned values are ignored
    override var method: Method
        get() = Method.GET
        set(value) {}
}
