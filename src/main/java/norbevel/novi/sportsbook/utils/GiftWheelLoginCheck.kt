/*
 * Sends the user to the gift wheel: signed-in users go straight to the web action screen, while
 * others see the login dialog with GiftWheelAfterLogin registered as its success callback.
 */
package norbevel.novi.sportsbook.utils

import androidx.fragment.app.FragmentActivity
import norbevel.novi.sportsbook.dialogs.LoginFragment
import norbevel.novi.sportsbook.managers.ActivityRouter
import norbevel.novi.sportsbook.models.enums.WebViewActionName

/** redirect to the gift wheel if logged in otherwise show login screen */
class GiftWheelLoginCheck(private val generator: WebActionsGenerator): (FragmentActivity) -> Unit {
    override fun invoke(activity: FragmentActivity) {
        if (generator.userViewModel.isAuthenticateUser) {
            ActivityRouter.gotoWebViewActionScreen(activity, WebViewActionName.GIFTWHEEL.action)
            // Only this signed-in path finishes the calling activity; the post-login path leaves
            // it open.
            activity.finish()
        } else
            LoginFragment.showLogin(activity)
                .setFinishLoginSuccessFully(GiftWheelAfterLogin(activity))
    }
}
