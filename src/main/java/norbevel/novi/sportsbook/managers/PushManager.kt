/*
 * Turns Firebase Cloud Messaging data messages into system notifications. onMessageReceived reads
 * known keys from the data map and picks one route in a fixed priority: casino, web, a JSON "data"
 * payload, event, leagues or sport, a parsed destination, and finally a plain notification. Most
 * show* builders return a lambda that takes a NotificationRoutingDestinations value, so a route is
 * chosen first and then called with the destination to store in the intent. Each builder wraps an
 * Intent and its extras (keyed by the companion constants) in an immutable PendingIntent and
 * passes the notification builder to presentPush, which sets up the channel and posts it.
 */
package norbevel.novi.sportsbook.managers

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.activities.HomeScreen
import norbevel.novi.sportsbook.activities.SplashActivity
import norbevel.novi.sportsbook.activities.UpdateActivity
import norbevel.novi.sportsbook.utils.NotificationID
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.google.gson.JsonObject
import java.util.UUID
import kotlin.random.Random

class PushManager : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Messages with no data map are dropped here, even when they carry a notification title
        // and body.
        if (remoteMessage.data.isEmpty()) return
        val destination = remoteMessage.data[DESTINATION]
        // A title or body in the data map takes precedence over the one in the notification part.
        // Either can still be null, and each route decides what to do then.
        val title = remoteMessage.data["title"] ?: remoteMessage.notification?.title
        val body = remoteMessage.data["body"] ?: remoteMessage.notification?.body
        val eventId = remoteMessage.data[EVENTID]
        val leaguesIDs = remoteMessage.data[LEAGUESIDS]
        val sportID = remoteMessage.data[SPORTID]
        val webDestination = remoteMessage.data[WEB_DESTINATION]
        val casinoDestination = remoteMessage.data[CASINO_DESTINATION]
        val casinoDestinationUrl = remoteMessage.data[CASINO_DESTINATION_URL]

        // Only the first matching branch runs. For example, data containing both
        // "casinodestination" and "webdestination" gets only the casino notification, and
        // {"event_id":"e5","sport_id":"1"} gets only the event one.
        if (casinoDestination != null) {
            // The trailing call runs the returned lambda at once. The casino lambda does not use
            // the destination it is given.
            showCasinoDestinationNotification(title, body, casinoDestination, casinoDestinationUrl)(NotificationRoutingDestinations.casino)
        } else if (webDestination != null) {
            showWebDestinationNotification(title, body, webDestination)(NotificationRoutingDestinations.web)
        } else if (remoteMessage.data["data"] != null) {
            val data = remoteMessage.data["data"]
            // The "data" value is parsed as a JSON object and only its "action" field is read.
            val jsonObject = Gson().fromJson(data, JsonObject::class.java)
            if (jsonObject.has("action")) {
                // Only the exact string "UPDATE" shows anything. Any other action, or a missing
                // one, ends the message without a notification.
                if (jsonObject.get("action")?.asString == "UPDATE") {
                    // Missing title or body become empty strings, so the update notification is
                    // still posted.
                    showUpdateNotification(title ?: "", body ?: "")
                }
            }
        } else if(eventId != null) {
            showEventNotification(title, body, eventId)(NotificationRoutingDestinations.event)
        } else if((leaguesIDs != null) || (sportID != null)) {
            // Either key alone is enough to reach this branch. The leagues lambda re-checks the
            // keys and also requires both title and body.
            showLeaguesNotification(title, body, sportID, leaguesIDs)(NotificationRoutingDestinations.prelivecoupon)
        } else if(destination != null) {
            // Parse the destination, then run every handler whose check accepts it
            listOf(
                Pair(
                    first = isEvent(),
                    second = showEventNotification(title, body, eventId),
                ),
                Pair(
                    first = isMarketing(),
                    second = showMarketingNotification(title, body),
                ),
                Pair(
                    first = isBetRadio(),
                    second = showBetRadioNotification(title, body),
                ),
            ).run {
                // The show* calls in the pairs above only built lambdas, so nothing has been
                // posted yet. The destination string is parsed once here and that result is passed
                // to every check, in list order: event, marketing, bet radio.
                val parsedDestination = getDestination()(destination)
                forEach { (check, callback) -> if (check(parsedDestination)) callback(parsedDestination) }
            }
        } else showSimpleNotification(title ?: "", body ?: "")
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        val tokenId = UUID.randomUUID().toString()
    }

    override fun onSendError(message: String, exception: Exception) {
        super.onSendError(message, exception)
        // The tag is the class's simple name, "PushManager".
        ErrorTracker.send(type = LogTypes.ERROR, tag = PushManager::class.java.simpleName, message = message, exception = exception)
    }

    /**
     * Returns a reference to DestinationParser, so it can be called as a function from the raw
     * destination string to a NotificationRoutingDestinations value.
     */
    private fun getDestination(): (String) -> NotificationRoutingDestinations = ::DestinationParser

    /**
     * The check functions are wrapped the same way so they can be paired with handlers in
     * onMessageReceived.
     */
    private fun isEvent(): (NotificationRoutingDestinations) -> Boolean = ::EventDestinationCheck

    private fun isMarketing(): (NotificationRoutingDestinations) -> Boolean = ::MarketingDestinationCheck

    private fun isBetRadio(): (NotificationRoutingDestinations) -> Boolean = ::BetRadioDestinationCheck

    private fun isWebDestination(): (NotificationRoutingDestinations) -> Boolean = ::WebDestinationCheck

    /**
     * Two actions are offered. Tapping the notification opens UpdateActivity in a cleared task,
     * and the extra button sends a broadcast to DownLoadApkManager.
     */
    private fun showUpdateNotification(title: String, body: String) {
        val updateIntent = Intent(this, UpdateActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }

        val installIntent = Intent(this, DownLoadApkManager::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }

        // The update PendingIntent uses request code 0, and the install broadcast below uses
        // request code 1.
        val updatePendingIntent = PendingIntent.getActivity(
            this, 0, updateIntent, PendingIntent.FLAG_IMMUTABLE)
        val installPendingIntent = PendingIntent.getBroadcast(
            this, 1, installIntent, PendingIntent.FLAG_IMMUTABLE)

        // The channel id given to the builder here is replaced by NOTIFICATION_CHANNEL_ID in
        // presentPush. The same holds for every builder in this class.
        val builder = NotificationCompat.Builder(this, getString(R.string.application_name))
            .setSmallIcon(R.drawable.ic_notification_icon)
            .setColor(resources.getColor(R.color.notification_color))
            .setContentTitle(title)
            .setContentText(body)
            .setAutoCancel(true)
            .addAction(R.drawable.ic_get_app,
                getString(R.string.update_app_new_version_button),
                installPendingIntent)
            .setContentIntent(updatePendingIntent)

        // The fixed id 110000 means a newer update push replaces an update notification that is
        // still showing.
        presentPush(builder, updateAppNotificationId)
    }

    /**
     * Posts nothing unless title, body and eventId are all present. Returning without a
     * notification is silent.
     */
    private fun showEventNotification(title: String?, body: String?, eventId: String?): (NotificationRoutingDestinations) -> Unit = { destination ->
        if (title != null && body != null) {
            if (eventId != null) {
                // Every "e" is stripped before parsing, so "e123" becomes 123. An id that is then
                // empty or not a number is numbered by its hash instead.
                val eventIdInt = eventId.replace("e", "").toIntOrNull() ?: eventId.hashCode()
                val resultIntent = Intent(this, SplashActivity::class.java)
                resultIntent.apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                }
                val bundle = Bundle()
                bundle.putString(EVENTID, eventId)
                bundle.putString(DESTINATION, destination?.name)
                resultIntent.putExtras(bundle)
                // The same number serves as the request code here and as the notification id
                // below, so a second push for the same event replaces the first on screen.
                val resultPendingIntent = PendingIntent.getActivity(this, eventIdInt, resultIntent, PendingIntent.FLAG_IMMUTABLE)

                val builder = NotificationCompat.Builder(this, getString(R.string.application_name))
                    .setSmallIcon(R.drawable.ic_notification_icon)
                    .setColor(resources.getColor(R.color.notification_color))
                    .setContentTitle(title)
                    .setContentText(body)
                    .setAutoCancel(true)
                    .setContentIntent(resultPendingIntent)

                presentPush(builder, eventIdInt)
            }
        }
    }

    /**
     * Posts only when title and body are present and at least one of sport id or league ids is
     * set.
     */
    private fun showLeaguesNotification(title: String?, body: String?, sportID: String?, leaguesIDs: String?): (NotificationRoutingDestinations) -> Unit = { destination ->
        if ((title != null && body != null) && (leaguesIDs != null || sportID != null)) {
            val resultIntent = Intent(this, SplashActivity::class.java)
            resultIntent.apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
            val bundle = Bundle()
            leaguesIDs?.let {
                bundle.putString(LEAGUESIDS, it)
            }
            // The sport id is stored even when it is null, unlike the league ids just above.
            bundle.putString(SPORTID, sportID)
            bundle.putString(DESTINATION, destination?.name)
            resultIntent.putExtras(bundle)
            // The random term keeps each league push's PendingIntent separate even when two pushes
            // share a sport id.
            val resultPendingIntent = PendingIntent.getActivity(
                this,
                sportID.hashCode() + Random.nextInt(),
                resultIntent,
                PendingIntent.FLAG_IMMUTABLE
            )
            val builder = NotificationCompat.Builder(this, getString(R.string.application_name))
                .setSmallIcon(R.drawable.ic_notification_icon)
                .setColor(resources.getColor(R.color.notification_color))
                .setContentTitle(title)
                .setContentText(body)
                .setAutoCancel(true)
                .setContentIntent(resultPendingIntent)

            // In Kotlin, hashCode on a null sport id returns 0. So all league pushes that lack a
            // sport id share notification id 0, and pushes for the same sport share one id, each
            // replacing the previous one.
            presentPush(builder, sportID.hashCode())
        }
    }

    /**
     * Only the parsed destination name is carried to SplashActivity. The notification id comes
     * from NotificationID.getId() because none is passed.
     */
    private fun showMarketingNotification(title: String?, body: String?): (NotificationRoutingDestinations) -> Unit = { destination ->
        if (title != null && body != null) {
            val resultIntent = Intent(this, SplashActivity::class.java)
            resultIntent.apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
            resultIntent.putExtra(DESTINATION, destination?.name)
            val resultPendingIntent = PendingIntent.getActivity(
                this,
                Random.nextInt(),
                resultIntent,
                PendingIntent.FLAG_IMMUTABLE
            )
            val builder = NotificationCompat.Builder(this, getString(R.string.application_name))
                .setSmallIcon(R.drawable.ic_notification_icon)
                .setColor(resources.getColor(R.color.notification_color))
                .setContentTitle(title)
                .setContentText(body)
                .setAutoCancel(true)
                .setContentIntent(resultPendingIntent)

            presentPush(builder)
        }
    }

    /**
     * Built the same way as the marketing notification. Only the destination name stored in the
     * extra tells them apart.
     */
    private fun showBetRadioNotification(title: String?, body: String?): (NotificationRoutingDestinations) -> Unit = { destination ->
        if (title != null && body != null) {
            val resultIntent = Intent(this, SplashActivity::class.java)
            resultIntent.apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
            resultIntent.putExtra(DESTINATION, destination?.name)
            val resultPendingIntent = PendingIntent.getActivity(
                this,
                Random.nextInt(),
                resultIntent,
                PendingIntent.FLAG_IMMUTABLE
            )
            val builder = NotificationCompat.Builder(this, getString(R.string.application_name))
                .setSmallIcon(R.drawable.ic_notification_icon)
                .setColor(resources.getColor(R.color.notification_color))
                .setContentTitle(title)
                .setContentText(body)
                .setAutoCancel(true)
                .setContentIntent(resultPendingIntent)

            presentPush(builder)
        }
    }

    /**
     * Opens HomeScreen directly with no extras, instead of going through SplashActivity like the
     * routed notifications.
     */
    private fun showSimpleNotification(title: String, body: String) {
        val resultIntent = Intent(this, HomeScreen::class.java)
        resultIntent.apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }

        val resultPendingIntent = PendingIntent.getActivity(this, 0, resultIntent, PendingIntent.FLAG_IMMUTABLE)

        val builder = NotificationCompat.Builder(this, getString(R.string.application_name))
            .setSmallIcon(R.drawable.ic_notification_icon)
            .setColor(resources.getColor(R.color.notification_color))
            .setContentTitle(title)
            .setContentText(body)
            .setAutoCancel(true)
            .setContentIntent(resultPendingIntent)

        presentPush(builder)
    }

    /**
     * Only a non-empty web destination is required here; title and body may be null. A
     * "webdestination" value of "" still selects the web branch in onMessageReceived, and then
     * nothing is posted.
     */
    private fun showWebDestinationNotification(title: String?, body: String?, webDestination: String?): (NotificationRoutingDestinations) -> Unit = { destination ->
        if (!webDestination.isNullOrEmpty()) {
            val resultIntent = Intent(this, SplashActivity::class.java)
            resultIntent.apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
            // SplashActivity receives the raw web destination plus the name of the routing
            // destination passed in.
            resultIntent.apply {
                putExtra(WEB_DESTINATION, webDestination)
                putExtra(DESTINATION, destination?.name)
            }

            val resultPendingIntent =
                PendingIntent.getActivity(
                    this,
                    Random.nextInt(),
                    resultIntent,
                    PendingIntent.FLAG_IMMUTABLE
                )
            val builder = NotificationCompat.Builder(this, getString(R.string.application_name))
                .setSmallIcon(R.drawable.ic_notification_icon)
                .setColor(resources.getColor(R.color.notification_color))
                .setContentTitle(title)
                .setContentText(body)
                .setAutoCancel(true)
                .setContentIntent(resultPendingIntent)

            presentPush(builder)
        }
    }

    /**
     * Unlike the other routed builders, this one checks nothing and always posts, even when title,
     * body or casinoDestination is null.
     */
    private fun showCasinoDestinationNotification(
        title: String?,
        body: String?,
        casinoDestination: String?,
        casinoDestinationUrl: String?,
    ): (NotificationRoutingDestinations) -> Unit = {
        val resultIntent = Intent(this, SplashActivity::class.java)
        resultIntent.apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        resultIntent.apply {
            // The URL extra is added only when it is present. The casino destination is always
            // added, even when null.
            casinoDestinationUrl?.let { putExtra(CASINO_DESTINATION_URL, it) }
            putExtra(CASINO_DESTINATION, casinoDestination)
        }

        val resultPendingIntent =
            PendingIntent.getActivity(
                this,
                Random.nextInt(),
                resultIntent,
                PendingIntent.FLAG_IMMUTABLE
            )
        val builder = NotificationCompat.Builder(this, getString(R.string.application_name))
            .setSmallIcon(R.drawable.ic_notification_icon)
            .setColor(resources.getColor(R.color.notification_color))
            .setContentTitle(title)
            .setContentText(body)
            .setAutoCancel(true)
            .setContentIntent(resultPendingIntent)

        presentPush(builder)
    }

    /**
     * When no id is passed, the value from NotificationID.getId() is used. Callers that pass a
     * fixed id (update, event, sport) get replacement on screen instead of a new entry.
     */
    private fun presentPush(notificationBuilder: NotificationCompat.Builder, notificationID: Int = NotificationID.getId()) {
        val notificationManager = NotificationManagerCompat.from(this)
        // Channels exist only from Android O onward. Older versions post without creating one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = getString(R.string.application_name)
            val description = getString(R.string.application_name)
            // IMPORTANCE_HIGH lets these notifications appear as heads-up alerts. Once a channel
            // exists, later create calls do not change its importance.
            val importance = NotificationManager.IMPORTANCE_HIGH
            val channel = NotificationChannel(NOTIFICATION_CHANNEL_ID, name, importance).apply {
                this.description = description
            }
            // This is called for every push. Creating a channel whose id already exists leaves it
            // in place, apart from updating its name and description.
            NotificationManagerCompat.from(this).apply {
                createNotificationChannel(channel)
            }
        }
        // Posting with an id already on screen replaces that notification rather than adding
        // another. Every push goes on the channel made above.
        notificationManager.notify(notificationID, notificationBuilder.setChannelId(NOTIFICATION_CHANNEL_ID).build())
    }

    /**
     * Keys read from the FCM data map and written as intent extras for SplashActivity, plus fixed
     * ids for the channel and the update notification.
     */
    companion object {
        const val DESTINATION = "destination"
        const val EVENTID = "event_id"
        const val FLAG_STATE = "flagState"
        const val POKER_DESTINATION = "poker"
        const val LEAGUESIDS = "leagues_ids"
        const val CASINO_DESTINATION = "casinodestination"
        const val CASINO_DESTINATION_URL = "casinourl"
        const val CASINO_GAME_DESTINATION = "casinogame"
        const val SPORTID = "sport_id"
        const val WEB_DESTINATION = "webdestination"
        const val UPDATE = "UPDATE"
        internal const val NOTIFICATION_UPDATE = "UPDATE"
        /**
         * Fixed notification id used only by showUpdateNotification.
         */
        internal const val updateAppNotificationId = 110000
        /**
         * The single channel that presentPush assigns to every notification from this service.
         */
        internal const val NOTIFICATION_CHANNEL_ID = "Sportline"
    }
}
