/*
 * Opens the send-mail page for the given URL from the supplied activity through the router.
 */
package norbevel.novi.sportsbook.utils

import androidx.fragment.app.FragmentActivity
import norbevel.novi.sportsbook.managers.ActivityRouter

/** open the mail page */
class SendMailPageOpener(private val url: String) : (FragmentActivity) -> Unit {
    override fun invoke(it: FragmentActivity) { ActivityRouter.gotoSendMailPage(it, url) }
}
