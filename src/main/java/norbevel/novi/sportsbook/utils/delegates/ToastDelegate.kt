/*
 * Lets callers show a toast by string resource id without holding a context.
 */
package norbevel.novi.sportsbook.utils.delegates

import androidx.annotation.StringRes

interface ToastDelegate {

    /**
     * Shows the text as a short toast.
     */
    fun makeText(@StringRes textRes: Int)
}
