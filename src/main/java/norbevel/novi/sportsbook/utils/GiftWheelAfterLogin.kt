/*
 * Login-success callback that opens the gift wheel web action screen from the activity captured at
 * construction; the Unit argument is ignored.
 */
package norbevel.novi.sportsbook.utils

import androidx.fragment.app.FragmentActivity
import norbevel.novi.sportsbook.managers.ActivityRouter
import norbevel.novi.sportsbook.models.enums.WebViewActionName

/** go to the giftwheel once logged in */
class GiftWheelAfterLogin(private val activity: FragmentActivity) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        ActivityRouter.gotoWebViewActionScreen(activity, WebViewActionName.GIFTWHEEL.action)
    }
}
