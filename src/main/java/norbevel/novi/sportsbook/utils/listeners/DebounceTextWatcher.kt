/*
 * Adapts TextWatcher to Debouncer. Only afterTextChanged forwards anything, and it passes the
 * whole current text as a String; the other two callbacks are empty.
 */
package norbevel.novi.sportsbook.utils.listeners

import android.text.Editable
import android.text.TextWatcher
import norbevel.novi.sportsbook.utils.Debouncer

/**
 * Hands typed text to the listener once typing settles.
 */
class DebounceTextWatcher(
    listener: Debouncer.OnDebounceListener?,
    minimumInterval: Long = DEBOUNCE_INTERVAL
) : Debouncer(listener, minimumInterval), TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // A null Editable is forwarded as null.
        onDebouncedTextChange(s?.toString())
    }

    companion object {
        /**
         * This is half a second, and it is also the default interval of DebounceQueryListener.
         */
        const val DEBOUNCE_INTERVAL = 500L
    }
}
