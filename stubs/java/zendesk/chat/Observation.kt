package zendesk.chat

import android.os.Handler
import android.os.Looper

/**
 * Stand-ins for the observation types of the Zendesk chat SDK, which is not served here.
 */
fun interface Observer<T> {
    fun update(value: T)
}

/**
 * Groups observers so they can be dropped together: after [cancel], no observer registered with
 * this scope is called again.
 */
class ObservationScope {

    @Volatile
    var isCancelled = false
        private set

    fun cancel() {
        isCancelled = true
    }
}

/**
 * Holds a value and hands it, on the main thread, to every observer whose scope is still open:
 * at once when the observer is added, and again on each change.
 */
internal class ObservableValue<T>(initial: T) {

    private val main = Handler(Looper.getMainLooper())
    private val observers = mutableListOf<Pair<ObservationScope, Observer<T>>>()

    @Volatile
    var value: T = initial
        private set

    fun observe(scope: ObservationScope, observer: Observer<T>) {
        synchronized(observers) { observers.add(scope to observer) }
        val current = value
        main.post { if (!scope.isCancelled) observer.update(current) }
    }

    fun set(newValue: T) {
        value = newValue
        val open = synchronized(observers) {
            observers.removeAll { it.first.isCancelled }
            observers.toList()
        }
        main.post { open.forEach { (scope, observer) -> if (!scope.isCancelled) observer.update(newValue) } }
    }
}
