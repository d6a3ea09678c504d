/*
 * Explicit login action: resets the session timer before logging in, then calls handleUserLogin
 * with streamError on and a callback that discards the result, so failures are seen only through
 * the error streams.
 */
package norbevel.novi.sportsbook.ui.viewmodels

import novi.norbevel.library.account.models.UserLoginModel

internal class LoginUserAction(
    private val viewModel: UserViewModel,
    private val data: UserLoginModel,
    private val isRemberMe: Boolean,
    private val enableFingerPrint: Boolean
) : () -> Unit {

    override fun invoke() {
        viewModel.resetCountDownTimer()
        viewModel.handleUserLogin(
            data,
            isRemberMe,
            enableFingerPrint,
            streamError = true,
            callBack = LoginUserIgnoreCallback
        )
    }

}
