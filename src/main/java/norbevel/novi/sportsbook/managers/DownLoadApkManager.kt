/*
 * Broadcast receiver that, on any broadcast it receives, opens a fixed APK download link in a
 * browser activity and then dismisses the app-update notification. It asks the package manager for
 * activities able to view the link and targets the first whose filter declares both VIEW and
 * BROWSABLE, so the link opens in that activity directly instead of through a chooser.
 */
package norbevel.novi.sportsbook.managers

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri

class DownLoadApkManager : BroadcastReceiver() {

    private var downLoadId: Int = 0

    override fun onReceive(context: Context?, intent: Intent?) {

        // open the apk download link in a browser
        context?.let {
            val intentNew = Intent(Intent.ACTION_VIEW)
            // Starting an activity from a receiver's context, which is not an activity, needs a
            // new task.
            intentNew.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intentNew.addCategory(Intent.CATEGORY_BROWSABLE)
            intentNew.data = Uri.parse("https://m.sportsbook.example/sportsbook-app.apk")

            val list = it.packageManager.queryIntentActivities(
                intentNew,
                PackageManager.GET_RESOLVED_FILTER
            )

            // first throws NoSuchElementException when no resolved filter matches, and then
            // neither the browser is opened nor the notification cancelled.
            val info = list.first { info ->
                info.filter.hasAction(Intent.ACTION_VIEW) && info.filter.hasCategory(
                    Intent.CATEGORY_BROWSABLE
                )
            }
            intentNew.setClassName(info.activityInfo.packageName, info.activityInfo.name)
            it.startActivity(intentNew)
            val notificationManager =
                it.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager

            // Cancels the notification posted under PushManager.updateAppNotificationId once the
            // link has been opened.
            notificationManager?.cancel(PushManager.updateAppNotificationId)

        }
    }
}
