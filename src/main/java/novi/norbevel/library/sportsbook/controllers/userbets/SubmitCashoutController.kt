/*
 * Submits a cashout of cashoutAmount for one open bet through the inherited user-bets fetch.
 */
package novi.norbevel.library.sportsbook.controllers.userbets

import novi.norbevel.library.NoviRequest
import novi.norbevel.library.sportsbook.request.userBets.SubmitCashoutRequest

class SubmitCashoutController :
        UserBetsBaseController(UserBetsUpdateConformer) {

    override fun getRequest(): NoviRequest = request

    private lateinit var request: SubmitCashoutRequest


    /**
     * Must run before any fetch reaches getRequest, or the lateinit request throws.
     */
    fun initRequest(openbetsId: Int, cashoutAmount: Double) {
        request = SubmitCashoutRequest(openbetsId, cashoutAmount)
    }


}
