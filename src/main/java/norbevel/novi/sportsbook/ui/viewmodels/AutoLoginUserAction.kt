/*
 * Auto-login run as a no-argument function: calls handleUserLogin with true as the second argument
 * and streamError off, then resets the session timer and hands the result to the callback.
 */
package norbevel.novi.sportsbook.ui.viewmodels

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import novi.norbevel.library.account.models.GenericUserModel
import novi.norbevel.library.account.models.UserLoginModel

internal class AutoLoginUserAction(
    private val viewModel: UserViewModel,
    private val data: UserLoginModel,
    private val enableFingerPrint: Boolean,
    private val callBack: (GenericUserModel?) -> Unit
) : () -> Unit {

    override fun invoke() {
        viewModel.handleUserLogin(
            data,
            true,
            enableFingerPrint,
            streamError = false
        ) {
            viewModel.resetCountDownTimer()
            // The callback runs in a coroutine launched on the view model's scope instead of
            // directly in the login callback.
            viewModel.viewModelScope.launch {
                callBack(it)
            }
        }
    }

}
