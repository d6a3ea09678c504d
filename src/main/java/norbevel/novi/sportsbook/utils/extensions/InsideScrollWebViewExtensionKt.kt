/*
 * Adds WebView helpers for page loading and JavaScript messages. insideLoadingFinish polls the
 * page from main-thread coroutines and calls back exactly once. The bridge registered as
 * "callbackHandler" tests each message against name predicates and passes it to the paired
 * handler: "webviewtab" may reveal the overlay view, and "changeheight" goes to the caller's
 * callback.
 */
package norbevel.novi.sportsbook.utils.extensions

import android.animation.LayoutTransition
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView

import norbevel.novi.sportsbook.ui.views.InsideScrollWebView
import norbevel.novi.sportsbook.utils.webclients.WebViewActionJavascriptInterface

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.JsonElement
import com.google.gson.JsonObject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import novi.norbevel.library.sportsbook.SportBookStorage

// Checks once per second for the page's nprogress element and calls back once it is gone or the time runs out
fun InsideScrollWebView.insideLoadingFinish(
    callBack: (WebView) -> Unit,
    observingForSeconds: Int = 10
) {
    CoroutineScope(Dispatchers.Main).launch {
        // At zero or below, the callback runs at once with no check. Starting from 10, at most ten
        // checks run about a second apart before this case ends the wait.
        if (observingForSeconds <= 0) {
            callBack.invoke(this@insideLoadingFinish)
            return@launch
        }
        delay(1000)
        evaluateJavascript("document.getElementById('nprogress');") {
            // The script returns the JSON text "null" when no element matches. Any other result
            // means the bar is still there, so another round is scheduled with one second fewer.
            if (it != "null" || it == "{}")
                insideLoadingFinish(callBack, observingForSeconds - 1)
            else callBack.invoke(this@insideLoadingFinish)
        }
    }
}

fun ViewGroup.setupWebViewTransitionForInsideLoadingFinish() {
    // Animates children's size changes but not their removal.
    layoutTransition = LayoutTransition().apply {
        enableTransitionType(LayoutTransition.CHANGING)
        disableTransitionType(LayoutTransition.DISAPPEARING)
    }
}

fun WebView.setWebViewTabActionJavascriptInterfaceForLiveEvent(
    overlayView: View?,
    pipButtonView: View? = null,
    actionChangeHeight: ((Pair<String, JsonElement>) -> Unit)? = null
) {
    // With no actionChangeHeight, "changeheight" messages are ignored while "webviewtab" messages
    // are still handled.
    addJavascriptInterface(WebViewActionJavascriptInterface { data ->
        listOf<Pair<(Pair<String, JsonElement>) -> Boolean, (Pair<String, JsonElement>) -> Any?>>(
            "webviewtab".let(
                ::validateWebViewAction
            ) to showOverlayIfTabIsScrolling(overlayView),
            "changeheight".let(
                ::validateWebViewAction
            ) to (actionChangeHeight ?: { _: Pair<String, JsonElement> -> })
        ).forEach {
            // Both entries are checked for every message, so a payload reaches each handler whose
            // predicate it passes.
            if (it.first.invoke(data)) it.second.invoke(data)
        }
    }, "callbackHandler")
}

/**
 * Matches the action name ignoring case, and only when the payload is a JSON object.
 */
private fun validateWebViewAction(mActionName: String): (Pair<String, JsonElement>) -> Boolean =
    { (action, data) ->
        if (data is JsonObject)
            mActionName.equals(action, true)
        else false
    }

private fun showOverlayIfTabIsScrolling(overlayView: View?): (Pair<String, JsonElement>) -> Pair<String, JsonElement> =
    {
        try {
            // A missing or false isScrolling, or the stored hide flag, leaves the overlay
            // untouched. A value that cannot be read as a boolean throws and is recorded instead.
            if (it.second.asJsonObject["isScrolling"]?.asBoolean == true && !SportBookStorage.shared.hideTwoFingerOverlay)
                CoroutineScope(Dispatchers.Main).launch { overlayView?.showOverlayScrolling() }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
        it
    }

/**
 * Shows the two-finger scroll overlay.
 */
private fun View.showOverlayScrolling() {
    visibility = View.VISIBLE
}
