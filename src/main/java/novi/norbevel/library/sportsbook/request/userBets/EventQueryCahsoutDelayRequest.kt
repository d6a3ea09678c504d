/*
 * A POST that does not override body, so whatever NoviRequest supplies is sent. The method stays
 * POST.
 */
package novi.norbevel.library.sportsbook.request.userBets

import novi.norbevel.library.NoviRequest

/**
 * POST with no body that asks for the result of a delayed cash out in the current bet context.
 */
internal class EventQueryCahsoutDelayRequest : NoviRequest() {

    override var method: Method
        get() = Method.POST
        set(value) {}

    override var path: String = "OpenBetsByBetContext/querydelayedcashout"
}
