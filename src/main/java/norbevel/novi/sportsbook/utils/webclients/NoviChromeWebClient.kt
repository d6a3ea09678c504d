/*
 * Handles WebView chrome events: it logs every console message through ErrorTracker and also sends
 * error-level ones as ERROR reports. It grants protected-media playback and answers file-chooser
 * requests by opening a system picker for openable files. The activity and the callback hook are
 * both optional.
 */
package norbevel.novi.sportsbook.utils.webclients

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.webkit.ConsoleMessage
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView

import norbevel.novi.sportsbook.activities.WebViewActivity
import norbevel.novi.sportsbook.managers.ErrorTracker
import norbevel.novi.sportsbook.managers.LogTypes

open class NoviChromeWebClient(private val myActivity: Activity? = null,
                               val action: ((ValueCallback<Array<Uri>>) -> Unit)? = null): WebChromeClient() {

    override fun onPermissionRequest(request: PermissionRequest) {
        request.grant(arrayOf(PermissionRequest.RESOURCE_PROTECTED_MEDIA_ID))
    }


    private val TAG = "NoviChromeWebClient"
    override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
        ErrorTracker.show(TAG, "consoleMessage -> ${consoleMessage?.message()}")
        if (consoleMessage?.messageLevel() == ConsoleMessage.MessageLevel.ERROR)
            ErrorTracker.send(LogTypes.ERROR,TAG, consoleMessage.message())
        // Logging does not change the result; the base class decides it.
        return super.onConsoleMessage(consoleMessage)
    }

    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>,
        fileChooserParams: FileChooserParams?
    ): Boolean {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        // Any MIME type is accepted, and only openable content is listed.
        intent.type = "*/*"
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        // action receives filePathCallback before the picker starts. Chosen files must come back
        // through it, because this method never invokes the callback itself.
        action?.invoke(filePathCallback)
        myActivity?.startActivityForResult(intent,WebViewActivity.REQUEST_CODE_WEBVIEW_FROM_COMPLAINS)
        // Returning true tells WebView this client handles the request, even when myActivity is
        // null and no picker opens.
        return true
    }
}
