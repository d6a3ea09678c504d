/*
 * Refreshes bets through fetchDataForUpdate only when the notification subscription response is
 * successful; otherwise nothing happens.
 */
package norbevel.novi.sportsbook.ui.viewmodels.userbets

import novi.norbevel.library.account.models.NotificationSubscribeResponse

internal class TurnOnNotificationCallback(
    private val viewModel: OpenBetsViewModel,
) : (NotificationSubscribeResponse) -> Unit {
    override fun invoke(result: NotificationSubscribeResponse) {
        if (!result.success) return
        viewModel.fetchDataForUpdate()(Unit)
    }
}
