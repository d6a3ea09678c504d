/*
 * Launches an activity through a fluent builder. Setters record extras, a request code and a
 * clear-stack flag, and each returns this so calls can be chained. startIntent must be called
 * last; it builds and fires the Intent only while the current activity is alive and ActivityRouter
 * reports an internet connection.
 */
package norbevel.novi.sportsbook.managers

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity

internal class ActivityRouterBuilder(private val activity: FragmentActivity) {

    private var clearStack = false
    /**
     * Int.MIN_VALUE means no request code was set, which makes startIntent call startActivity
     * instead of startActivityForResult.
     */
    private var requestCode = Int.MIN_VALUE
    /**
     * A single Bundle collects every extra. Adding a key a second time overwrites the earlier
     * value, even if the type differs.
     */
    private val bundle = Bundle()

    fun clearStack(): ActivityRouterBuilder {
        clearStack = true
        return this
    }

    fun addRequestCode(value: Int): ActivityRouterBuilder {
        requestCode = value
        return this
    }

    fun addBundle(key: String, value: Int): ActivityRouterBuilder {
        bundle.putInt(key, value)
        return this
    }

    fun addBundle(key: String, value: String): ActivityRouterBuilder {
        bundle.putString(key, value)
        return this
    }

    fun addBundle(key: String, value: Boolean): ActivityRouterBuilder {
        bundle.putBoolean(key, value)
        return this
    }

    fun <T : FragmentActivity?> startIntent(className: Class<T>, action: String? = null) {
        // If the activity is finishing or destroyed, or there is no connection, the call returns
        // silently and nothing is launched.
        if (!activity.isFinishing && !activity.isDestroyed && ActivityRouter.hasInternetConnection.get()) {
            val intent = Intent(activity, className)
            intent.putExtras(bundle)
            if (clearStack) {
                // This assignment replaces any existing flags. Together, these two flags start a
                // new task and clear the old one.
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            }
            action?.let { intent.action = action }
            if (requestCode == Int.MIN_VALUE) {
                activity.startActivity(intent)
            } else {
                activity.startActivityForResult(intent, requestCode)
            }
            // The caller finishes only if its own launch Intent carried this extra as true and the
            // target is a different class. Launching the same activity class therefore leaves the
            // caller open.
            if (activity.intent
                    .getBooleanExtra(
                        "ActivityRouter.EXTRA_FINISH_PREVIOUS",
                        false
                    ) && activity.javaClass != className
            ) {
                activity.finish()
            }
        }
    }
}
