package novi.norbevel.library.sportsbook.controllers.userbets

import novi.norbevel.library.NoviRequest
import novi.norbevel.library.sportsbook.request.userBets.EventRefreshUserBetsRequest
import novi.norbevel.library.sportsbook.request.userBets.EventUpdateUserBetsRequest

/**
 * Singleton that supplies event-scoped user-bet requests. Both are built once, when the object is
 * first used, and every caller shares those instances.
 */
object EventBetsUpdateConformer: BetsUpdateConformer {
    override val updateRequest: NoviRequest = EventUpdateUserBetsRequest()
    override val refreshRequest: NoviRequest = EventRefreshUserBetsRequest()
}
