/*
 * Always shows the login dialog, with no prior authentication check, and registers LobbyAfterLogin
 * so that a successful login passes the lobby to the generator's poker action.
 */
package norbevel.novi.sportsbook.utils

import androidx.fragment.app.FragmentActivity
import norbevel.novi.sportsbook.dialogs.LoginFragment

/** show login screen and then open lobby */
class LobbyLoginCheck(private val generator: WebActionsGenerator, private val lobby: String)
    : (FragmentActivity) -> Unit {
    override fun invoke(activity: FragmentActivity) {
        LoginFragment.showLogin(activity)
            .setFinishLoginSuccessFully(LobbyAfterLogin(generator, lobby))
    }
}
