package norbevel.novi.sportsbook.utils

import androidx.fragment.app.FragmentActivity
import norbevel.novi.sportsbook.dialogs.LoginFragment

/** show the login screen with a handler that opens the casino page after login */
class QuickLoginShowLogin(private val generator: WebActionsGenerator, private val url: String)
    : (FragmentActivity) -> Unit {
    override fun invoke(it: FragmentActivity) {
        // After a successful login the casino game for url is opened.
        LoginFragment.showLogin(it)
            .setFinishLoginSuccessFully(QuickLoginCasinoAction(generator, url))
    }
}
