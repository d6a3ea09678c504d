/*
 * Builds a GET for one bet context's open bets. The path comes from the constructor's id.
 */
package novi.norbevel.library.sportsbook.request.userBets

import novi.norbevel.library.NoviRequest

/**
 * GET for the user's open bets on one bet context; for context 7 the path is
 * "OpenBetsByBetContext/7".
 */
internal class EventUserOpenBetsRequest(private val betContextId: Int) : NoviRequest() {

    override var method: Method
        get() = Method.GET
        set(value) {}

    /**
     * The getter rebuilds the path from betContextId on every read, and the empty setter drops
     * assignments.
     */
    override var path: String
        get() = "OpenBetsByBetContext/" + betContextId
        set(value) {}
}
