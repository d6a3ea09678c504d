/*
 * Signals a failed auto-login by passing null to the callback.
 */
package norbevel.novi.sportsbook.ui.viewmodels

import novi.norbevel.library.account.models.GenericUserModel

internal suspend fun UserViewModel.notifyAutoLoginFailed(callBack: (GenericUserModel?) -> Unit) {
    callBack(null)
}
