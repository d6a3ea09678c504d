/*
 * Posts to "betslip/acceptchanges" with no body override, so only the path and the POST method set
 * it apart.
 */
package novi.norbevel.library.sportsbook.request.betslip

import novi.norbevel.library.NoviRequest

class BetslipAcceptChangesRequest : NoviRequest() {

    override var method: NoviRequest.Method
        get() {
            return NoviRequest.Method.POST
        }
        set(value) {}

    override var path: String = "betslip/acceptchanges"
}
