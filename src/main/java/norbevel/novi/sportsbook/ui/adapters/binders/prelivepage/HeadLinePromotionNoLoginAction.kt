/*
 * A function object, usable wherever a () -> Unit is expected, that opens the login screen from
 * the activity behind the given view.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.prelivepage

import android.view.View
import androidx.fragment.app.FragmentActivity
import norbevel.novi.sportsbook.managers.ActivityRouter

/**
 * The login button of the no-login alert of a headline promotion: opens the login screen from the
 * promotion's activity.
 */
class HeadLinePromotionNoLoginAction(private val view: View) : () -> Unit {
    /**
     * If the view's context is not itself a FragmentActivity, for example a context wrapper, the
     * safe cast yields null and nothing happens.
     */
    override fun invoke() {
        (view.context as? FragmentActivity)?.let { ActivityRouter.gotoLoginScreen(it) }
    }
}
