/*
 * Supplies one shared pair of requests for updating and refreshing user bets; each is created once
 * when the object initializes and then reused.
 */
package novi.norbevel.library.sportsbook.controllers.userbets

import novi.norbevel.library.NoviRequest
import novi.norbevel.library.sportsbook.request.userBets.RefreshUserBetsRequest
import novi.norbevel.library.sportsbook.request.userBets.UpdateUserBetsRequest

object UserBetsUpdateConformer : BetsUpdateConformer {
    override val updateRequest: NoviRequest =
        UpdateUserBetsRequest()
    override val refreshRequest: NoviRequest =
        RefreshUserBetsRequest()
}
