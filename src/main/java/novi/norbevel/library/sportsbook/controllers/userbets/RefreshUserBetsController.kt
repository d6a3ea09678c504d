/*
 * Supplies one RefreshUserBetsRequest, created with the controller, to the fetch logic inherited
 * from UserBetsBaseController.
 */
package novi.norbevel.library.sportsbook.controllers.userbets

import novi.norbevel.library.NoviRequest
import novi.norbevel.library.sportsbook.request.userBets.RefreshUserBetsRequest

class RefreshUserBetsController :
        UserBetsBaseController(UserBetsUpdateConformer) {

    override fun getRequest(): NoviRequest = request

    private val request = RefreshUserBetsRequest()
}
