/*
 * Gives UserBetsBaseController a paged open-bets request, paired with UserBetsUpdateConformer; the
 * page is chosen in initRequest.
 */
package novi.norbevel.library.sportsbook.controllers.userbets

import novi.norbevel.library.NoviRequest
import novi.norbevel.library.sportsbook.request.userBets.UserOpenBetsRequest

class UserOpenBetsController :
        UserBetsBaseController(UserBetsUpdateConformer) {

    private lateinit var request: UserOpenBetsRequest

    override fun getRequest(): NoviRequest = request

    /**
     * Call before fetching; the lateinit request otherwise throws when getRequest is read.
     */
    fun initRequest(currentPage: Int) {
        // Each call replaces the request, so later reads of getRequest use the newest page.
        request = UserOpenBetsRequest(currentPage)
    }
}
