/*
 * The fragment side of IEventCancellation: it provides a main-looper handler, and a cancellation
 * pops the fragment through its activity.
 */
package norbevel.novi.sportsbook.utils.delegates

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import java.lang.ref.WeakReference

/**
 * A cancelled event leaves the fragment that shows it, as the back button would.
 */
class EventCancellationDelegateFragment(fragment: Fragment) : IEventCancellation {

    private val fragmentWeakRef = WeakReference(fragment)

    override val handlerEventCancellation: Handler = Handler(Looper.getMainLooper())

    override val isDestroyed: Boolean
        get() = fragmentWeakRef.get()?.let { !it.isAdded || it.activity == null } ?: true

    override fun onEventCancellation() {
        // Goes through the activity's back dispatcher, so registered back callbacks run first;
        // nothing happens without an activity.
        fragmentWeakRef.get()?.activity?.onBackPressedDispatcher?.onBackPressed()
    }
}
