/*
 * A GET for a shared betslip. The id is appended to the path on every read.
 */
package novi.norbevel.library.sportsbook.request.betslip

import novi.norbevel.library.NoviRequest

/**
 * GET for a shared betslip by its id; for id 42 the path is "betslip/shared/42".
 */
class GetSharedBetslipRequest(private val betslipId: Long) : NoviRequest() {

    override var method: Method
        get() = Method.GET
        set(value) {}

    /**
     * The setter is ignored, so the path always derives from betslipId.
     */
    override var path: String
        get() = "betslip/shared/" + betslipId
        set(value) {}
}
