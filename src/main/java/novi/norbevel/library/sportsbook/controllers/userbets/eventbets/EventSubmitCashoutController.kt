/*
 * Gives UserBetsBaseController a cash-out request for one open bet, paired with
 * EventBetsUpdateConformer; the bet id and amount are set in initRequest.
 */
package novi.norbevel.library.sportsbook.controllers.userbets.eventbets

import novi.norbevel.library.NoviRequest
import novi.norbevel.library.sportsbook.controllers.userbets.EventBetsUpdateConformer
import novi.norbevel.library.sportsbook.controllers.userbets.UserBetsBaseController
import novi.norbevel.library.sportsbook.request.userBets.EventSubmitCashoutRequest

class EventSubmitCashoutController :
    UserBetsBaseController(EventBetsUpdateConformer) {

    private lateinit var request: EventSubmitCashoutRequest

    override fun getRequest(): NoviRequest = request

    /**
     * Call before fetching; the lateinit request otherwise throws when getRequest is read.
     */
    fun initRequest(openBetsId: Int, cashoutAmount: Double) {
        // Each call replaces the request, so a new cash-out needs a new initRequest before the
        // next read.
        request = EventSubmitCashoutRequest(openBetsId, cashoutAmount)
    }
}
