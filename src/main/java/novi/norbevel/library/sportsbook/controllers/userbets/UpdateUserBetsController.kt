/*
 * Supplies one UpdateUserBetsRequest, created with the controller, to the fetch logic inherited
 * from UserBetsBaseController.
 */
package novi.norbevel.library.sportsbook.controllers.userbets

import novi.norbevel.library.NoviRequest
import novi.norbevel.library.sportsbook.request.userBets.UpdateUserBetsRequest

class UpdateUserBetsController :
        UserBetsBaseController(UserBetsUpdateConformer) {

    private val request = UpdateUserBetsRequest()
    override fun getRequest(): NoviRequest = request

}
