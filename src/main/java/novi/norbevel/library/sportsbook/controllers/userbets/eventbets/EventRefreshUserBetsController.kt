/*
 * Gives UserBetsBaseController a refresh request for event user bets, paired with
 * EventBetsUpdateConformer.
 */
package novi.norbevel.library.sportsbook.controllers.userbets.eventbets

import novi.norbevel.library.NoviRequest
import novi.norbevel.library.sportsbook.controllers.userbets.EventBetsUpdateConformer
import novi.norbevel.library.sportsbook.controllers.userbets.UserBetsBaseController
import novi.norbevel.library.sportsbook.request.userBets.EventRefreshUserBetsRequest

class EventRefreshUserBetsController :
    UserBetsBaseController(EventBetsUpdateConformer) {

    /**
     * Built once and reused for every fetch.
     */
    private val request = EventRefreshUserBetsRequest()

    /**
     * Unlike the sibling controllers it needs no initRequest; every read returns the object built
     * at construction.
     */
    override fun getRequest(): NoviRequest = request
}
