/*
 * Passes JSON messages posted from page JavaScript to a Kotlin callback as (actionName, actionObj)
 * pairs. A message may be an array of action objects or a single object, and missing fields become
 * an empty name and an empty JsonObject.
 */
package norbevel.novi.sportsbook.utils.webclients

import android.util.Log
import android.webkit.JavascriptInterface

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject

class WebViewActionJavascriptInterface(private val callBackAction: (Pair<String, JsonElement>) -> Unit) {
    /**
     * WebView calls JavascriptInterface methods on its own background thread, so callBackAction
     * runs there too.
     */
    @JavascriptInterface
    fun receiveMessageFromJS(message: String) {
        try {
            val jsonArray = Gson().fromJson(message, JsonArray::class.java)
            for (i in jsonArray) {
                // Each element is re-serialized and parsed back as an object; a non-object element
                // throws into the fallback after earlier elements were already delivered.
                val jsonObject = Gson().toJson(i)
                val js = Gson().fromJson(jsonObject, JsonObject::class.java)
                val actionName = if (js.has("actionName")) js["actionName"].asString else ""
                val queryAction =
                    if (js.has("actionObj")) js["actionObj"].asJsonObject else JsonObject()
                callBackAction.invoke(Pair(actionName, queryAction))
            }
        } catch (e: Exception) {
            // Not an array: treat the message as a single action object
            val parsed = try { Gson().fromJson(message, JsonElement::class.java) } catch (_: Exception) { null }
            if (parsed == null || !parsed.isJsonObject) {
                Log.e("WebViewActionJS", "Failed to handle message from JS", e)
                return
            }
            val js = parsed.asJsonObject
            val actionName = if (js.has("actionName")) js["actionName"].asString else ""
            // Unlike the array path, actionObj passes through as any JSON element, not only an
            // object.
            val queryAction =
                if (js.has("actionObj")) js["actionObj"] else JsonObject()
            callBackAction.invoke(Pair(actionName, queryAction))
        }
    }
}
