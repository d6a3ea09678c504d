/*
 * Describes a POST to betslip/resubmit with no body; assigning the method is silently ignored.
 */
package novi.norbevel.library.sportsbook.request.betslip

import novi.norbevel.library.NoviRequest

internal class BetslipResubmitRequest : NoviRequest() {

    override var method: Method
        get() = Method.POST
        set(_) {}

    override var path: String = "betslip/resubmit"
}
