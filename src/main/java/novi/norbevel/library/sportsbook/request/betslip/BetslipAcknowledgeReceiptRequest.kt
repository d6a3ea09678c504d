/*
 * Acknowledges a betslip receipt with a POST to a fixed path, leaving the body and base URL as
 * inherited.
 */
package novi.norbevel.library.sportsbook.request.betslip

import novi.norbevel.library.NoviRequest

class BetslipAcknowledgeReceiptRequest : NoviRequest() {

    override var method: NoviRequest.Method
        get() {
            return NoviRequest.Method.POST
        }
        set(value) {}

    override var path: String = "betslip/acknowledgereceipt"
}
