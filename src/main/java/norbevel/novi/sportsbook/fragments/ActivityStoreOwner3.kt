/*
 * Supplies the host activity as a ViewModelStoreOwner, scoping view models to that activity.
 */
package norbevel.novi.sportsbook.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

class ActivityStoreOwner3(private val fragment: Fragment) : () -> ViewModelStoreOwner {
    /**
     * Evaluated on each call, so an unattached fragment makes the cast throw.
     */
    override fun invoke(): ViewModelStoreOwner = fragment.activity as ViewModelStoreOwner
}
