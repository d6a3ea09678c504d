/*
 * Splash-screen work that registers the stored FCM token with the notification service under a
 * persisted device installation id, and points the REST and SignalR cache connections at a new
 * server URL. Both actions rely on LocalStorage for state kept between launches, and a changed
 * test URL ends the process so that the next launch starts with it.
 */
package norbevel.novi.sportsbook.ui.viewmodels.activities

import android.provider.Settings
import androidx.lifecycle.viewModelScope
import norbevel.novi.sportsbook.VelbetecApplication
import norbevel.novi.sportsbook.base.BaseViewModel
import norbevel.novi.sportsbook.storage.LocalStorage
import io.reactivex.subjects.Subject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import novi.norbevel.library.ConnectionManagerStorage
import novi.norbevel.library.ConnectionStorage
import novi.norbevel.library.sportsbook.controllers.notification.NotificationSubscribeController
import novi.norbevel.library.sportsbook.internal.models.NotificationSubscription
import novi.norbevel.library.signalr.HubType
import novi.norbevel.library.signalr.WebSocketManager
import kotlin.system.exitProcess

class SplashViewModel(app: VelbetecApplication) : BaseViewModel(app) {

    private val notificationsSubscribeController by lazy {
        NotificationSubscribeController()
    }

    /**
     * Subscribes the stored FCM token for notifications, together with the device installation id.
     * Does nothing when the cookies, the custom headers or the stored token are missing.
     */

    fun subscribeFcmToken() {
        // The id is created and persisted before the guards below, so it exists even when no
        // subscription is sent.
        val deviceInstallationId = generateInstallationId()
        if (ConnectionStorage.areCookiesNull()) return
        if (ConnectionStorage.areCustomHeadersNull()) return
        val fcmToken = LocalStorage.user.getFCMToken("")
        if (fcmToken.isNullOrEmpty()) return

        // initRequest must run before fetchData so the request carries the token and id; the
        // response subscription gets an empty handler, so the result is not acted on here.
        notificationsSubscribeController.apply {
            initRequest(fcmToken, deviceInstallationId)
            disposable(response as Subject<NotificationSubscription>) { }
            fetchData()
        }
    }

    /**
     * Reuses the stored id when present; otherwise it joins ANDROID_ID, a dash and the current
     * System.nanoTime value (an id abc at time 123 gives "abc-123") and stores the result, so
     * later calls return the same string.
     */
    private fun generateInstallationId(): String {
        return if (LocalStorage.user.getDeviceId().isEmpty()) {
            val deviceInstallationID =
                Settings.Secure.getString(
                    getApplication<VelbetecApplication>().contentResolver,
                    Settings.Secure.ANDROID_ID
                ) + "-" + System.nanoTime().toString()
            LocalStorage.user.setDeviceId(deviceInstallationID)
            deviceInstallationID
        } else
            LocalStorage.user.getDeviceId()
    }

    fun updatePrefsAndExit(url: String) {
        // start a coroutine on the main dispatcher
        viewModelScope.launch(Dispatchers.Main) {
            ConnectionManagerStorage.shared.baseUrl = url
            // The cache hub stops before the endpoint changes and starts again afterwards, so it
            // reconnects against the new URL.
            WebSocketManager.shared(HubType.cache).stopWebsocket()
            ConnectionManagerStorage.shared.signalRendPoint = url
            WebSocketManager.shared(HubType.cache).startWebSocket()
            // Only a URL that differs from the saved test URL triggers the restart; the process
            // exits one second after saving, and the next launch reads the new value.
            if (url != LocalStorage.userTestStorage.getServerUrlTest()) {
                LocalStorage.userTestStorage.setServerUrlTest(url)
                delay(1000)
                exitProcess(0)
            }
        }
    }
}
