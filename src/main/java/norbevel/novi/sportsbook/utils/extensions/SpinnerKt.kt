/*
 * Installs the spinner's selection listener later, by queueing the assignment with post instead of
 * setting it at once.
 */
package norbevel.novi.sportsbook.utils.extensions

import android.widget.AdapterView
import android.widget.Spinner

fun Spinner.setSafeOnItemSelectedListener(listener: AdapterView.OnItemSelectedListener) {
    post { onItemSelectedListener = listener }
}
