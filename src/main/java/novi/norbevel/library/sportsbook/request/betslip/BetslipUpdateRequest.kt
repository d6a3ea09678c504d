/*
 * Describes a body-less POST to betslip/updateforchanges, and assignments to method are ignored.
 */
package novi.norbevel.library.sportsbook.request.betslip

import novi.norbevel.library.NoviRequest

internal class BetslipUpdateRequest : NoviRequest() {

    override var method: Method
        get() = Method.POST
        set(_) {}

    override var path: String = "betslip/updateforchanges"
}
