/*
 * Builds and shows the radio service's foreground media notification. startNotify passes a newly
 * built notification to the service's startForeground, and cancelNotify cancels it and takes the
 * service out of the foreground. Each build cancels the previous notification and registers the
 * channel on Android O and later. The play/pause and stop buttons are PendingIntents that send
 * action strings back to BetRadioService, and tapping the notification opens BetRadioActivity.
 * Title and text fall back to "On Air" and "BetRadio" when no playing info is given.
 */
package norbevel.novi.sportsbook.utils.betradio

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.media.app.NotificationCompat.MediaStyle

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.activities.betradio.BetRadioActivity

import novi.norbevel.library.sportsbook.internal.models.betRadio.PlayingNowInfo

class BetRadioNotificationManager(
    private val appContext: Context,
    private val serviceRadio: BetRadioService
) {

    companion object {
        private const val TITLE: String = "On Air"
        private const val SUBTITLE: String = "BetRadio"

        private const val NOTIFICATION_ID = 1001
        private const val CHANNEL_ID = "velbetec_betradio_channel"
        private const val CHANNEL_NAME_ACTION = "VELBETEC_RADIO_ACTION"
    }

    /**
     * Decoded once, when the manager is constructed, and reused in every build.
     */
    private val largeIcon: Bitmap =
        BitmapFactory.decodeResource(appContext.resources, R.mipmap.ic_launcher)

    private val notificationManager: NotificationManager? by lazy {
        appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    /**
     * Call this again with a new state or track to refresh the notification. It reuses
     * NOTIFICATION_ID, so the old one is replaced.
     */
    fun startNotify(playerState: PlayerState, playingInfo: PlayingNowInfo?) {
        serviceRadio.startForeground(
            NOTIFICATION_ID,
            getNotification(playerState, playingInfo)
        )
    }

    fun cancelNotify() {
        notificationManager?.cancel(NOTIFICATION_ID)
        // Passing true also removes the notification tied to the foreground service.
        serviceRadio.stopForeground(true)
    }

    private fun getNotification(
        playerState: PlayerState, playingInfo: PlayingNowInfo? = null
    ): Notification {
        // Clears any notification already shown under this ID before a new one is built.
        notificationManager?.cancel(NOTIFICATION_ID)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channels are required from API 26. IMPORTANCE_LOW keeps updates silent.
            NotificationChannel(
                CHANNEL_ID,
                CHANNEL_NAME_ACTION,
                NotificationManager.IMPORTANCE_LOW
            ).run {
                lockscreenVisibility = Notification.VISIBILITY_PRIVATE
                notificationManager?.createNotificationChannel(this)
            }
        }

        // setShowActionsInCompactView(0, 1) refers to the order of the addAction calls: 0 is
        // play/pause and 1 is stop, so reordering those calls changes the compact view. The stop
        // PendingIntent also serves as the delete and cancel intent, so swiping the notification
        // away sends ACTION_STOP.
        return NotificationCompat.Builder(appContext, CHANNEL_ID)
            .setAutoCancel(false)
            .setContentTitle(playingInfo?.title ?: TITLE)
            .setContentText(playingInfo?.song ?: SUBTITLE)
            .setLargeIcon(largeIcon)
            .setContentIntent(getAppPendingIntent())
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setSmallIcon(android.R.drawable.stat_sys_headset)
            .addAction(getPlayOrPauseAction(playerState).first,
                if (playerState == PlayerState.PAUSED) "play" else "pause", getPlayOrPauseAction(playerState).second)
            .addAction(R.drawable.ic_radio_notification_stop, "stop", getStopAction())
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setWhen(System.currentTimeMillis())
            .setDeleteIntent(getStopAction())
            .setStyle(
                MediaStyle()
                    .setMediaSession(serviceRadio.mediaSession?.sessionToken)
                    .setShowActionsInCompactView(0, 1)
                    .setShowCancelButton(true)
                    .setCancelButtonIntent(getStopAction())
            ).build()
    }

    /**
     * The button offers the opposite of the current state. For example, PAUSED gives the play
     * icon, ACTION_PLAY and request code 2. Any other state gives the pause icon, ACTION_PAUSE and
     * request code 1.
     */
    private fun getPlayOrPauseAction(playerState: PlayerState): Pair<Int, PendingIntent> {
        val intent = Intent(serviceRadio, BetRadioService::class.java)
        intent.action = "ACTION_PAUSE" //Pause

        val icon: Int
        // Built first for the pause case. It is replaced below when the player is paused.
        var pIntent: PendingIntent = PendingIntent.getService(serviceRadio,
            1, intent, PendingIntent.FLAG_IMMUTABLE)

        if (playerState == PlayerState.PAUSED) {
            icon = R.drawable.ic_radio_notification_play // Play
            intent.action = "ACTION_PLAY" //Play
            pIntent = PendingIntent.getService(serviceRadio,
                2, intent, PendingIntent.FLAG_IMMUTABLE)
        } else {
            icon = R.drawable.ic_radio_notification_pause // Pause
        }

        return Pair(icon, pIntent)
    }

    /**
     * Request code 3 keeps this apart from the play and pause intents, which use 1 and 2.
     */
    private fun getStopAction(): PendingIntent {
        val intent = Intent(serviceRadio, BetRadioService::class.java)
        intent.action = "ACTION_STOP" // Stop
        return PendingIntent.getService(serviceRadio,
            3, intent, PendingIntent.FLAG_IMMUTABLE)
    }

    /**
     * Uses a MAIN/LAUNCHER intent with request code 0, so tapping the notification opens
     * BetRadioActivity.
     */
    private fun getAppPendingIntent(): PendingIntent {
        val intent = Intent(serviceRadio, BetRadioActivity::class.java)
        intent.action = Intent.ACTION_MAIN
        intent.addCategory(Intent.CATEGORY_LAUNCHER)

        return PendingIntent.getActivity(serviceRadio,
            0, intent, PendingIntent.FLAG_IMMUTABLE)
    }

}
