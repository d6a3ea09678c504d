/*
 * Logout sequence that clears the shared user state and stored credentials, stops the bet radio
 * player and its notification, then fetches a new session with configs updated, ignoring the
 * result.
 */
package norbevel.novi.sportsbook.ui.viewmodels

import norbevel.novi.sportsbook.storage.LocalStorage
import novi.norbevel.library.account.NoviAccountStorage

internal class SystemLogoutAction(
    private val viewModel: UserViewModel
) : () -> Unit {

    override fun invoke() {
        NoviAccountStorage.shared.userState = null
        LocalStorage.user.clearCredentials()
        viewModel.betRadioServiceDelegate.stopPlayerAndClearNotification()
        viewModel.fetchSession(updateConfigs = true, callBack = { })
    }

}
