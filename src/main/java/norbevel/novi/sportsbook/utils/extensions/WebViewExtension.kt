/*
 * Polls a WebView about once a second for an element with id nprogress, and calls callBack once
 * that element is gone or observingForSeconds checks have been used. Each retry launches a fresh
 * coroutine on the main thread.
 */
package norbevel.novi.sportsbook.utils.extensions

import android.webkit.WebView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun WebView.spinnerLoadingFinish(callBack: (WebView) -> Unit, observingForSeconds: Int = 10) {
    CoroutineScope(Dispatchers.Main).launch {
        if (observingForSeconds <= 0) {
            return@launch callBack(this@spinnerLoadingFinish)
        }

        delay(1000)
        // The result arrives as a JSON string, so a missing element reads as "null".
        this@spinnerLoadingFinish.evaluateJavascript(
                "document.getElementById('nprogress');"
        ) { s ->
            if (s == "null" && s != "{}") {
                callBack(this@spinnerLoadingFinish)
            } else {
                this@spinnerLoadingFinish.spinnerLoadingFinish(
                        callBack,
                        observingForSeconds - 1
                )
            }
        }
    }
}
