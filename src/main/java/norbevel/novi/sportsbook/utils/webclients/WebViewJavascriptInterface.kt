/*
 * Receives JSON messages posted by page script in a WebView and turns them into sportsbook
 * actions. A message is first read as an array of {actionName, actionObj} entries, and each entry
 * becomes an action through WebActionsGenerator.getAction. If anything on that path throws, the
 * whole message is read again as a single object. The resulting list goes to
 * WebActionsManager.parseActions and then executeChainActions.
 */
package norbevel.novi.sportsbook.utils.webclients

import android.webkit.JavascriptInterface
import android.webkit.WebView
import norbevel.novi.sportsbook.managers.AnalyticsTracker
import norbevel.novi.sportsbook.managers.NoviAnalytics
import norbevel.novi.sportsbook.managers.WebActionsManager
import norbevel.novi.sportsbook.ui.viewmodels.UserViewModel
import norbevel.novi.sportsbook.utils.WebActionsGenerator
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject

/**
 * Trackers and callbacks default to null and are passed unchanged to every generator built for a
 * message.
 */
class WebViewJavascriptInterface(
    private val userViewModel: UserViewModel,
    private val webview: WebView,
    private val analyticsTrackerAppsFlyer: AnalyticsTracker? = null,
    private val analyticsTracker: NoviAnalytics? = null,
    private val actionOpenEvent: ((Int) -> Unit)? = null,
    private val pokerAction: ((String) -> Unit)? = null,
) {

    /**
     * This is read each time a message arrives, so it must be assigned before script calls in for
     * the generated actions to receive it.
     */
    var closeAction: (() -> Unit)? = null

    /**
     * Page script can call only methods that carry this annotation, and the WebView runs them on
     * its own background thread, not the main thread.
     */
    @JavascriptInterface
    fun receiveMessageFromJS(message: String) {

        try {
            val actionsJsonArray = Gson().fromJson(
                message,
                JsonArray::class.java
            )

            // Each element is written back to a string and read again as a JsonObject. An element
            // that is not an object makes that read throw, which sends the whole message to the
            // catch branch.
            val actions = actionsJsonArray.map {
                val actionJsonObjectString = Gson().toJson(it)

                val actionJsonObject =
                    Gson().fromJson(
                        actionJsonObjectString,
                        JsonObject::class.java
                    )
                val actionName =
                    if (actionJsonObject.has("actionName")) actionJsonObject.get("actionName").asString else ""
                // A missing actionObj becomes an empty object, but one that is present and is not
                // an object throws here.
                val actionObject =
                    if (actionJsonObject.has("actionObj")) actionJsonObject.get("actionObj").asJsonObject else JsonObject()

                WebActionsGenerator(
                    webView = webview,
                    userViewModel = userViewModel,
                    analyticsTracker = analyticsTracker,
                    analyticsTrackerAppsFlyer = analyticsTrackerAppsFlyer,
                    actionObject = actionObject,
                    closeAction = closeAction,
                    actionOpenEvent,
                    pokerAction,
                ).getAction(actionName)

            }

            // Every entry is built before any is passed on, so one bad entry discards the whole
            // batch. An exception from these two calls also lands in the catch, where the array
            // text fails to parse as an object and is dropped.
            WebActionsManager.parseActions(actions)
            WebActionsManager.executeChainActions()

        } catch (e: Exception) {
            try {
            // Not an array: treat the message as a single action
            val action = Gson().fromJson(
                message,
                JsonObject::class.java
            )

            // For example, {"actionName":"a"} fails to parse as an array and lands here. It then
            // runs as a one-element list with an empty actionObj.
            val actionName =
                if (action.has("actionName")) action.get("actionName").asString else ""
            // Here "actionObj" is cast rather than converted, so a non-object value throws from
            // inside the catch branch and the message is dropped.
            val actionObject =
                if (action.has("actionObj")) action.get("actionObj") else JsonObject()

            WebActionsManager.parseActions(
                listOf(
                    WebActionsGenerator(
                        webView = webview,
                        userViewModel = userViewModel,
                        analyticsTracker = analyticsTracker,
                        analyticsTrackerAppsFlyer = analyticsTrackerAppsFlyer,
                        actionObject = actionObject as JsonObject,
                        closeAction = closeAction,
                        actionOpenEvent,
                        pokerAction
                    ).getAction(actionName)
                )
            )
            WebActionsManager.executeChainActions()
            } catch (ignored: Exception) {
                // Neither a usable array nor a usable single action: the message is dropped
            }
        }


    }

}
