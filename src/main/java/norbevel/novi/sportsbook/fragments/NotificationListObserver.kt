/*
 * Copies each non-null notification selection pair into the notification view model.
 */
package norbevel.novi.sportsbook.fragments

import androidx.lifecycle.Observer

internal class NotificationListObserver(private val fragment: LiveEventFragment) :
    Observer<Pair<Int, String>?> {
    override fun onChanged(pair: Pair<Int, String>?) {
        // A null emission is ignored, keeping the earlier selection.
        pair?.let { fragment.notificationViewModel.selectedEventNotificationItems = it }
    }
}
