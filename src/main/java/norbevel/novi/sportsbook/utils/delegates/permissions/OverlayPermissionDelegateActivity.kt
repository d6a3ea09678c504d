/*
 * Adapts the base permission delegate to the overlay permission. The permission counts as granted
 * when Settings.canDrawOverlays is true, or always before Android M, and as not granted once the
 * activity is gone. The object registers itself as a lifecycle observer when it is built. It
 * forwards the asked and granted events to the constructor callbacks.
 */
package norbevel.novi.sportsbook.utils.delegates.permissions

import android.os.Build
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import norbevel.novi.sportsbook.utils.delegates.GetStringDelegate

class OverlayPermissionDelegateActivity(
    activity: AppCompatActivity,
    private val onPermissionAskedCallback: () -> Unit,
    private val onPermissionGrantedCallback: () -> Unit,
    override val getStringDelegate: GetStringDelegate
) : PermissionDelegateActivity(activity), LifecycleObserver {

    override val permission: OverlayPermission = OverlayPermission()

    init {
        activity.lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        getActivityWeakRef().get()?.apply {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return

            if (Settings.canDrawOverlays(this)) return

        }
    }

    override fun onPermissionGranted() {
        onPermissionGrantedCallback.invoke()
    }

    override fun onPermissionAsked() {
        // The base handling runs before the caller's callback.
        super.onPermissionAsked()
        onPermissionAskedCallback.invoke()
    }

    override fun isPermissionGranted(): Boolean {
        return getActivityWeakRef().get()?.run {
            // This is a non-local return out of isPermissionGranted, because below M no overlay
            // grant is needed. A collected activity still gives false through the elvis.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return true

            Settings.canDrawOverlays(this)
        } ?: false
    }
}
