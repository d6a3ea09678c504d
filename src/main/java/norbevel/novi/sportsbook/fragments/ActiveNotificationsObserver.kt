/*
 * Relays each active-notifications flag to the view model's indicator handler and, when a header
 * exists, to the event header.
 */
package norbevel.novi.sportsbook.fragments

import androidx.lifecycle.Observer

internal class ActiveNotificationsObserver(private val fragment: LiveEventFragment) :
    Observer<Boolean> {
    override fun onChanged(isActive: Boolean) {
        fragment.viewModel.handleNotificationsIndicator().invoke(isActive)
        // Skipped when eventHeader is null, while the view model still gets the flag.
        fragment.eventHeader?.setHasActiveNotifications(isActive)
    }
}
