/*
 * Opens a casino game in an external viewer once a session access token is available. With a token
 * present, it first makes sure of the casino push topic subscription. It then builds the game URL
 * from a fixed base, the game URL and the token response, and fires an ACTION_VIEW intent from the
 * web view's context. Failures while building or launching are caught, printed and logged to
 * Crashlytics with the stack trace.
 */
package norbevel.novi.sportsbook.utils

import android.content.Intent
import android.net.Uri
import norbevel.novi.sportsbook.managers.FirebaseManager
import norbevel.novi.sportsbook.storage.LocalStorage
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessaging
import novi.norbevel.library.account.response.SessionAccessTokenResponse
import novi.norbevel.library.casino.request.CasinoOpenGameRequest

/** open a casino game identified by the url */
class OpenCasinoGame(
    private val gameUrl: String,
    private val generator: WebActionsGenerator
) : (SessionAccessTokenResponse?) -> Unit {
    override fun invoke(response: SessionAccessTokenResponse?) {
        if (response == null || response.accessToken == null) return
        // An unset (null) value counts as opted in: only an explicit false skips storing true and
        // subscribing to the casino topic.
        if (LocalStorage.user.getCasinoPushSubscription() != false) {
            LocalStorage.user.setCasinoPushSubscription(true)
            FirebaseMessaging.getInstance().subscribeToTopic(FirebaseManager.casinoTopic)
        }

        try {
            val request = CasinoOpenGameRequest("https://m.bookmaker.example/", gameUrl, response)
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(request.constructUrl())
            generator.webView.context.startActivity(intent)
        } catch (ex: Exception) {
            ex.printStackTrace()
            FirebaseCrashlytics.getInstance().log(
                String.format(
                    "%s %s %s",
                    "CasinoActivity",
                    "loadUrl",
                    ex.stackTraceToString()
                )
            )
        }
    }
}
