package novi.norbevel.library.sportsbook.controllers.userbets

import novi.norbevel.library.NoviRequest
import novi.norbevel.library.sportsbook.request.userBets.RefreshUserBetsRequest
import novi.norbevel.library.sportsbook.request.userBets.UpdateUserBetsRequest

/**
 * One shared instance, so every controller using it reuses the same two request objects.
 */
object UserBetsUpdateConformer : BetsUpdateConformer {
    private val updateRequest =
        UpdateUserBetsRequest()
    private val refreshRequest =
        RefreshUserBetsRequest()

    override fun getUpdateRequest(): NoviRequest = updateRequest

    override fun getRefreshRequest(): NoviRequest = refreshRequest
}
