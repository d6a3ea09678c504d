/*
 * Reacts to a cancelled event by showing the finished-event loader, updating the competitors text,
 * then starting the cancellation delegate.
 */
package norbevel.novi.sportsbook.fragments

import android.view.View
import androidx.lifecycle.Observer
import novi.norbevel.library.sportsbook.internal.models.events.EventCancellationDataModel

internal class EventCancellationObserver(private val fragment: LiveEventFragment) :
    Observer<EventCancellationDataModel> {
    override fun onChanged(cancellationData: EventCancellationDataModel) {
        // Does nothing if the binding or loader is null; the next two steps still run.
        fragment.binding?.eventFinishedLoader?.root?.visibility = View.VISIBLE
        fragment.handleCompetitorsTextView(cancellationData)
        fragment.eventCancellationDelegate.startEventCancellation()
    }
}
