package norbevel.novi.sportsbook.utils.pictureinpictureview

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.PixelFormat
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager.LayoutParams
import androidx.core.view.ViewCompat
import norbevel.novi.sportsbook.activities.SplashActivity
import norbevel.novi.sportsbook.managers.NotificationRoutingDestinations

/**
 * Window parameters for a wrap-content overlay placed over this view. The overlay never takes
 * focus, may extend past the screen edges and is told about outside touches.
 */
internal fun View.getWindowManagerLayoutParams(statusBarHeight: Int): LayoutParams {
    val flags = LayoutParams.FLAG_NOT_FOCUSABLE or
            LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH or
            LayoutParams.FLAG_LAYOUT_NO_LIMITS or
            LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH

    return getWindowManagerLayoutParams(statusBarHeight, flags = flags)
}

/**
 * Same overlay, but FLAG_NOT_TOUCHABLE passes every touch through to the windows below.
 */
internal fun View.getWindowManagerLayoutParamsNotClickable(statusBarHeight: Int): LayoutParams {
    val flags = LayoutParams.FLAG_NOT_FOCUSABLE or
            LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH or
            LayoutParams.FLAG_LAYOUT_NO_LIMITS or
            LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH or
            LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH or
            LayoutParams.FLAG_NOT_TOUCHABLE
    return getWindowManagerLayoutParams(statusBarHeight, flags = flags)
}

/**
 * From Android O, overlays from ordinary apps must use TYPE_APPLICATION_OVERLAY instead of
 * TYPE_PHONE. Either type needs the draw-over-other-apps permission.
 */
private fun View.getWindowManagerLayoutParams(statusBarHeight: Int, flags: Int): LayoutParams {
    val windowLayoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT,
            if (SDK_INT >= Build.VERSION_CODES.O) LayoutParams.TYPE_APPLICATION_OVERLAY
            else LayoutParams.TYPE_PHONE,
            flags,
            PixelFormat.TRANSLUCENT
    )

    // With TOP|START gravity, x and y are offsets from the top-left corner.
    windowLayoutParams.gravity = Gravity.TOP or Gravity.START
    windowLayoutParams.setXYBasedOnView(this@getWindowManagerLayoutParams, statusBarHeight)

    return windowLayoutParams
}

/**
 * Copies the view's screen position into x and y, with y reduced by statusBarHeight. For example,
 * a view at y 300 under a 72 px bar gives y = 228.
 */
fun LayoutParams.setXYBasedOnView(view: View, statusBarHeight: Int) {
    val positions = IntArray(2)
    view.getLocationOnScreen(positions)
    this@setXYBasedOnView.x = positions[0]
    this@setXYBasedOnView.y = positions[1] - statusBarHeight
}

/**
 * Returns 0 when the insets or the resource are unavailable, or when reading throws. Root insets
 * are null until the decor view is attached.
 */
fun Window.getStatusBarHeight(resources: Resources?): Int {
    var result = 0

    try {
        if (SDK_INT >= 23) {
            val insets = ViewCompat.getRootWindowInsets(this.decorView)
            insets?.let { result += it.systemWindowInsetTop }
        } else {
            resources?.let {
                val resourceId: Int = it.getIdentifier("status_bar_height", "dimen", "android")
                if (resourceId > 0) {
                    result += it.getDimensionPixelSize(resourceId)
                }
            }
        }
    } catch (e: java.lang.Exception) {
        // Any failure while reading the height is ignored
    }

    return result
}

/**
 * Before Android O there are no channels, so an empty id is returned. Creating a channel with an
 * existing id does not add a second one.
 */
fun Context.createNotificationChannelForPip(): String {
    val channelId: String
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
        channelId = "picture_in_picture_service"
        val channelName = "PictureInPictureService"
        val chan = NotificationChannel(
                channelId, channelName,
                NotificationManager.IMPORTANCE_LOW
        )
        val manager = (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        manager.createNotificationChannel(chan)
    } else {
        channelId = ""
    }

    return channelId
}

/**
 * Opens SplashActivity in a new task, routed to the event destination. A null eventId is sent as
 * the string "-1".
 */
fun Context.getLiveEventActivityTaskStackBuilder(eventId: Int?): TaskStackBuilder {

    val taskStackBuilder = TaskStackBuilder.create(this)

    val navIntent = Intent(this, SplashActivity::class.java)

    navIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

    val navBundle = Bundle()
    navBundle.putString("event_id", eventId?.toString() ?: "-1")
    navBundle.putString("destination", NotificationRoutingDestinations.event.toString())
    navIntent.putExtras(navBundle)

    taskStackBuilder.addNextIntent(navIntent)

    return taskStackBuilder
}
