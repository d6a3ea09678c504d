package norbevel.novi.sportsbook.utils.delegates.permissions

import android.annotation.SuppressLint
import android.os.Build
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationManagerCompat
import norbevel.novi.sportsbook.fragments.LiveEventNotificationBottomSheet
import norbevel.novi.sportsbook.utils.delegates.GetStringDelegate

class NotificationPermissionDelegateActivity(
    activity: AppCompatActivity,
    override val getStringDelegate: GetStringDelegate
) : PermissionDelegateActivity(activity) {

    override val permission: NotificationPermission = NotificationPermission()

    override fun onPermissionGranted() {
        getActivityWeakRef().get()?.run {
            LiveEventNotificationBottomSheet().show(supportFragmentManager, null)
        }
    }

    /**
     * areNotificationsEnabled is checked first. A missing "Velbetec" channel gives null importance,
     * which differs from 0, so it still counts as granted.
     */
    @SuppressLint("WrongConstant")
    override fun isPermissionGranted(): Boolean =
        getActivityWeakRef().get()?.run {
            val isEnabled = NotificationManagerCompat.from(this).areNotificationsEnabled()
            // Notification channels exist only from Android O, so older versions rely on the
            // app-wide switch alone.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // a channel switched off by the user counts as not granted
                isEnabled && (NotificationManagerCompat.from(this)
                    .getNotificationChannel("Velbetec")?.importance != 0)
            } else {
                isEnabled
            }
        } ?: false
}
