/*
 * Receives JSON messages from page script in a WebView and runs them as virtual-sports actions
 * through WebActionsGeneratorVirtuals. An array of {actionName, actionObj} entries is tried first,
 * and a single object is tried second. Each built action goes through
 * WebActionsManager.parseActions and then executeChainActions. Only the WebView, one optional
 * AnalyticsTracker, actionObj and closeAction reach the generator.
 */
package norbevel.novi.sportsbook.utils.webclients

import android.webkit.JavascriptInterface
import android.webkit.WebView
import norbevel.novi.sportsbook.managers.AnalyticsTracker
import norbevel.novi.sportsbook.managers.WebActionsManager
import norbevel.novi.sportsbook.utils.WebActionsGeneratorVirtuals
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject

class WebViewJavascriptInterfaceVirtualSports(
    private val webview: WebView,
    private val analyticsTracker: AnalyticsTracker? = null,
) {

    /**
     * This is read when each message arrives, so it must be assigned before script calls in for
     * the actions to get it.
     */
    var closeAction: (() -> Unit)? = null

    @JavascriptInterface
    fun receiveMessageFromJS(message: String) {
        try {
            val actionsJsonArray = Gson().fromJson(
                message,
                JsonArray::class.java
            )

            // A non-object element throws when it is read again, which moves the whole message to
            // the single-object branch.
            val actions = actionsJsonArray.map {
                val actionJsonObjectString = Gson().toJson(it)

                val actionJsonObject =
                    Gson().fromJson(
                        actionJsonObjectString,
                        JsonObject::class.java
                    )
                val actionName =
                    if (actionJsonObject.has("actionName")) actionJsonObject.get("actionName").asString else ""
                // Absent keys give an empty object here and an empty name above, so getAction
                // receives "" in that case.
                val actionObject =
                    if (actionJsonObject.has("actionObj")) actionJsonObject.get("actionObj").asJsonObject else JsonObject()

                WebActionsGeneratorVirtuals(
                    webView = webview,
                    analyticsTracker = analyticsTracker,
                    actionObject = actionObject,
                    closeAction = closeAction,
                ).getAction(actionName)

            }

            // No action reaches the manager unless every entry was built without throwing.
            WebActionsManager.parseActions(actions)
            WebActionsManager.executeChainActions()

        } catch (e: Exception) {
            // Not an array: treat the message as a single action
            try {
            val action = Gson().fromJson(
                message,
                JsonObject::class.java
            )

            // Example: {"actionName":"a","actionObj":{}} fails to parse as an array and runs here
            // as a one-element list.
            val actionName =
                if (action.has("actionName")) action.get("actionName").asString else ""
            // The cast below throws if "actionObj" is present but not an object; the enclosing
            // catch then drops the message.
            val actionObject =
                if (action.has("actionObj")) action.get("actionObj") else JsonObject()

            WebActionsManager.parseActions(
                listOf(
                    WebActionsGeneratorVirtuals(
                        webView = webview,
                        analyticsTracker = analyticsTracker,
                        actionObject = actionObject as JsonObject,
                        closeAction = closeAction,
                    ).getAction(actionName)
                )
            )
            WebActionsManager.executeChainActions()
            } catch (ex: Exception) {
                // Neither an array nor a usable single action object: the message is ignored
            }
        }
    }

}
