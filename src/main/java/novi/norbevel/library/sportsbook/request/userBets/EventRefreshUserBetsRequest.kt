/*
 * A parameterless GET with a fixed OpenBetsByBetContext path. The empty setter keeps the method
 * GET.
 */
package novi.norbevel.library.sportsbook.request.userBets

import novi.norbevel.library.NoviRequest

/**
 * GET for the open bets of the current bet context.
 */
internal class EventRefreshUserBetsRequest : NoviRequest() {

    override var method: Method
        get() = Method.GET
        set(value) {}

    override var path: String = "OpenBetsByBetContext/refresh"
}
