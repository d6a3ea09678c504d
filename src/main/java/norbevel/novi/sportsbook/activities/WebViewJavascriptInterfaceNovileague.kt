package norbevel.novi.sportsbook.activities

import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface

/**
 * Receives the novileague page's requests to log in or register. The page sends the action's
 * name; names that are not an action are ignored. The action runs on the main thread.
 */
class WebViewJavascriptInterfaceNovileague(private val action: (NOVILEAGUE_WEB_ACTION) -> Unit) {

    @JavascriptInterface
    fun receiveMessageFromJS(message: String) {
        val webAction = NOVILEAGUE_WEB_ACTION.values().firstOrNull { it.name == message.trim() } ?: return
        Handler(Looper.getMainLooper()).post { action(webAction) }
    }
}
