/*
 * Posts local notifications for the logger. notifyThis builds an auto-cancelling notification with
 * the app's icon, color, title and text on the "noviLogger" channel, then hands it to presentPush.
 * On Android 8.0 and later, presentPush registers that channel before posting. Each post takes a
 * fresh id from a shared atomic counter, so earlier notifications stay visible rather than being
 * replaced.
 */
package com.velbetec.novilogger.managers

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.velbetec.novilogger.R
import java.util.concurrent.atomic.AtomicInteger

internal object NotificationLogger {

    /**
     * Starts at 0, so the first id handed out is 1; past Int.MAX_VALUE it wraps to negative
     * values.
     */
    private val idCounter = AtomicInteger(0)

    fun getId(): Int = idCounter.incrementAndGet()

    fun notifyThis(title: String, message: String, context: Context) {
        // This must match the channel id created in presentPush, or the notification posts to an
        // unregistered channel on Android 8.0 and later.
        val channelId = "noviLogger"

        val notification =
            NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.drawable.ic_notification_icon).setColor(context.resources.getColor(R.color.notification_color))
                .setContentTitle(title).setContentText(message)
                .setAutoCancel(true)

        presentPush(notification, context)
    }

    private fun presentPush(
        notificationBuilder: NotificationCompat.Builder,
        context: Context,
        notificationID: Int = getId()
    ) {
        val notificationManagerCompat = NotificationManagerCompat.from(context)


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Create the NotificationChannel
            val name = "noviLogger"
            val descriptionText = "noviLogger"
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val mChannel = NotificationChannel("noviLogger", name, importance)

            mChannel.description = descriptionText
            // Register the channel with the system. You can't change the importance
            // or other notification behaviors after this.
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(mChannel)
        }
        // Posting with an id already on screen would replace that notification instead of adding
        // one.
        notificationManagerCompat.notify(notificationID, notificationBuilder.build())
    }
}
