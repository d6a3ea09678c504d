/*
 * Shows short toasts through the fragment's context, looked up on each call, so a fragment
 * re-attached to a new context uses the new one.
 */
package norbevel.novi.sportsbook.utils.delegates

import android.widget.Toast
import androidx.fragment.app.Fragment
import java.lang.ref.WeakReference

class ToastDelegateFragmentImpl(fragment: Fragment) : ToastDelegate {

    private val fragmentWeakRef = WeakReference(fragment)

    /**
     * Nothing is shown when the fragment is gone or not attached to a context.
     */
    override fun makeText(textRes: Int) {
        val context = fragmentWeakRef.get()?.context ?: return
        Toast.makeText(context, textRes, Toast.LENGTH_SHORT).show()
    }
}
