/*
 * Adapts the search view's query callbacks to Debouncer by passing each text change to the
 * inherited onDebouncedTextChange.
 */
package norbevel.novi.sportsbook.utils.listeners

import androidx.appcompat.widget.SearchView
import norbevel.novi.sportsbook.utils.Debouncer

/**
 * Hands the search query to the listener once typing settles; submitting is left to the search
 * view.
 */
class DebounceQueryListener(
    listener: Debouncer.OnDebounceListener?,
    minimumInterval: Long = DebounceTextWatcher.DEBOUNCE_INTERVAL
) : Debouncer(listener, minimumInterval), SearchView.OnQueryTextListener {

    /**
     * Returning false lets the search view carry out its default submit handling.
     */
    override fun onQueryTextSubmit(query: String?): Boolean = false

    /**
     * Returning true marks the change as handled here.
     */
    override fun onQueryTextChange(newText: String?): Boolean {
        onDebouncedTextChange(newText)
        return true
    }
}
