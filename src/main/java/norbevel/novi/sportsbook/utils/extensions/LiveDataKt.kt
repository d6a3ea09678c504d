/*
 * Re-emits a LiveData's value only after the given quiet period passes with no new emission.
 */
package norbevel.novi.sportsbook.utils.extensions

import android.os.Handler
import android.os.Looper

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

fun <T> LiveData<T>.debounce(duration: Long = 1000L): MediatorLiveData<T> {
    val result = MediatorLiveData<T>()
    val handler = Handler(Looper.getMainLooper())
    val runnable = Runnable {
        // Reads the source's value when the timer fires, not the value that started it.
        result.value = value
    }
    result.addSource(this) {
        // Each emission restarts the timer, so a burst yields one update.
        handler.removeCallbacks(runnable)
        handler.postDelayed(runnable, duration)
    }
    return result
}
