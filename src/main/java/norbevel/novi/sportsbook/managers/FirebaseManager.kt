/*
 * Registers the device for push messages through Firebase Cloud Messaging and a backend
 * notification service. Call initialize first: it stores the context and starts FirebaseApp. Then
 * subscribeForNotifications asks for the instance token asynchronously, saves it to LocalStorage
 * and, if a context was stored, sends the token and a persisted installation id through
 * NotificationSubscribeController. Topic subscriptions are sent at once, before the token callback
 * runs. The backend request is skipped while ConnectionStorage reports null cookies or null custom
 * headers.
 */
package norbevel.novi.sportsbook.managers

import android.content.Context
import android.provider.Settings
import android.util.Log

import norbevel.novi.sportsbook.storage.LocalStorage

import com.google.firebase.FirebaseApp
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.messaging.FirebaseMessaging

import io.reactivex.disposables.Disposable

import novi.norbevel.library.ConnectionStorage
import novi.norbevel.library.sportsbook.controllers.notification.NotificationSubscribeController

class FirebaseManager {

    /**
     * Stays null until initialize runs, and while it is null the token callback skips the backend
     * subscription.
     */
    private var context: Context? = null
    private var disposable: Disposable? = null
    private val notificationsSubscribeController by lazy { NotificationSubscribeController() }

    /**
     * Stays empty until the token callback runs, and is also set to empty when the task result
     * carries no token.
     */
    private var fcmToken: String = ""
    private var deviceID: String = ""

    fun initialize(context: Context) {
        this.context = context
        FirebaseApp.initializeApp(context)
    }

    fun subscribeForNotifications() {
        FirebaseInstanceId.getInstance().instanceId.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                Log.w("FCM Token", "getInstanceId failed", task.exception)
                return@addOnCompleteListener
            }

            val token = task.result?.token
            fcmToken = token ?: ""
            LocalStorage.user.setFCMToken(fcmToken)

            context?.let {
                subscribeWithUniqueId(it)
            }

            Log.d("FCM Token", fcmToken)
        }

        // If user wants to see notifications - they are subscribed to sport topic

        if (LocalStorage.user.getSportsBookPushSubscription()) {
            // This topic depends on the stored user preference; the three topics below are
            // subscribed on every call.
            FirebaseMessaging.getInstance().subscribeToTopic(sportsBookTopic)
        }

        FirebaseMessaging.getInstance().subscribeToTopic(androidUpdate)
        FirebaseMessaging.getInstance().subscribeToTopic(eventPush)
        FirebaseMessaging.getInstance().subscribeToTopic(fcmUsername)
    }

    private fun subscribeWithUniqueId(context: Context) {
        deviceID = generateInstallationId(context)

        // check cookies
        if (ConnectionStorage.areCookiesNull()) {
            return
        }
        // check custom headers
        if (ConnectionStorage.areCustomHeadersNull()) {
            return
        }

        notificationsSubscribeController.initRequest(fcmToken, deviceID)

        // The subscription is set up before fetchData, so the first response is observed. It then
        // disposes itself, so one call logs at most one success.
        disposable = notificationsSubscribeController.response
            .subscribe {
                Log.e("FirebaseManager", " Subscribed to sportsbook Notifications")
                disposable?.dispose()
            }

        notificationsSubscribeController.fetchData()
    }

    /**
     * Only the first call builds the id, as ANDROID_ID plus "-" plus System.nanoTime(), and stores
     * it. Later calls read the stored value, so the id stays the same across calls.
     */
    private fun generateInstallationId(context: Context): String {
        var generatedId = ""
        if (LocalStorage.user.getDeviceId().isEmpty()) {
            generatedId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) +"-"+ System.nanoTime()
            LocalStorage.user.setDeviceId(generatedId)
        }else{
            generatedId = LocalStorage.user.getDeviceId()
        }

        return generatedId
    }

    /**
     * Topic name strings that are passed to subscribeToTopic above.
     */
    companion object {

        //Channels
        val casinoTopic = "casino_topic"
        val sportsBookTopic = "sport_topic"

        //Debug only
        val debugNotification = "debug_notifications_extra_data"

        //Single
        val androidUpdate = "android_update"
        val eventPush = "event_push"
        val fcmUsername = "usernames"

    }

}
