/*
 * Adapts WebView callbacks to optional lambdas given at construction, each falling back to the
 * WebViewClient default when absent or when it declines. Load and SSL failures become WebException
 * values for onErrorReport, and HTTP errors are only logged through ErrorTracker. Navigation goes
 * through redirectCallback, or, for non-web links, is parsed into an Intent for actionOnIntent.
 * Every finished page ends with callback.
 */
package norbevel.novi.sportsbook.utils.webclients

import android.content.Intent
import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Build
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import java.net.URISyntaxException

import norbevel.novi.sportsbook.managers.ErrorTracker

class NoviWebClient(
    private val callback: (() -> Unit)? = null,
    private val onErrorReport: ((WebException) -> Unit)? = null,
    private val actionOnIntent: ((intent: Intent) -> Boolean)? = null,
    private val redirectCallback: ((url: String) -> Boolean)? = null,
    private val shouldInterceptRequest: ((Pair<WebView, WebResourceRequest>) -> WebResourceResponse?)? = null
) : WebViewClient() {

    override fun onReceivedError(
        view: WebView?, request: WebResourceRequest?, error: WebResourceError?
    ) {
        super.onReceivedError(view, request, error)

        ErrorTracker.show(
            "NoviWebClient", "request -> $request & error -> $error"
        )

        // WebResourceError's code and description accessors exist only from API 23, so older
        // devices get the log line but no report.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            onErrorReport?.invoke(
                WebException(
                    error?.errorCode,
                    error?.description.toString()
                )
            )
        }
    }

    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        super.onReceivedSslError(view, handler, error)

        // The SSL error kind is sent as the code; the handler is left to the base call above.
        onErrorReport?.invoke(
            WebException(
                error?.primaryError,
                "onReceivedSslError: ${error?.url}"
            )
        )
    }

    override fun onReceivedHttpError(
        view: WebView?,
        request: WebResourceRequest?,
        errorResponse: WebResourceResponse?
    ) {
        super.onReceivedHttpError(view, request, errorResponse)
        ErrorTracker.show(
            "NoviWebClient", "request -> $request & response -> $errorResponse"
        )
    }

    /**
     * Older string-based overload: a non-null redirectCallback result decides whether WebView
     * skips the load, otherwise the base decision applies.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean {
        return redirectCallback?.invoke(url) ?: super.shouldOverrideUrlLoading(view, url)
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
    }

    override fun shouldInterceptRequest(
        view: WebView,
        request: WebResourceRequest
    ): WebResourceResponse? {
        // Here the name resolves to the constructor lambda, which gets view and request as a pair;
        // a null result or no lambda lets WebView load the resource itself.
        val webResponse = shouldInterceptRequest?.invoke(view to request)
        if (webResponse != null)
            return webResponse

        return super.shouldInterceptRequest(view, request)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        // A finished URL containing this marker is reported with a fixed code and message, and
        // callback still runs for every page.
        if (url?.contains("UnauthorizedAccess") == true) onErrorReport?.invoke(
            WebException(404, "net::ERR_NAME_NOT_RESOLVED")
        )
        callback?.invoke()
    }

    override fun shouldOverrideUrlLoading(
        view: WebView?, request: WebResourceRequest?
    ): Boolean {
        // Without a request or URL this returns false, so WebView loads it itself.
        val url = request?.url?.toString() ?: return false
        // Any URL containing "http" anywhere, not only as its scheme, takes the base path.
        if (url?.contains("http") == true) {
            return super.shouldOverrideUrlLoading(view, request)
        } else {
            // Non-web links are parsed as intent URIs and offered to the caller
            val intent = try {
                Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
            } catch (e: URISyntaxException) {
                return super.shouldOverrideUrlLoading(view, request)
            }
            // Only an explicit true from actionOnIntent consumes the navigation; an unparseable
            // URI, false or no handler all defer to the base.
            if (actionOnIntent?.invoke(intent) == true) return true
            return super.shouldOverrideUrlLoading(view, request)
        }
    }
}
