/*
 * Loads the current betslip with a GET to the "betslip" path, keeping the inherited base URL and
 * body.
 */
package novi.norbevel.library.sportsbook.request.betslip

import novi.norbevel.library.NoviRequest

class BetslipRequest : NoviRequest() {

    override var method: NoviRequest.Method
        get() {
            return NoviRequest.Method.GET
        }
        set(value) {}

    override var path: String = "betslip"

}
