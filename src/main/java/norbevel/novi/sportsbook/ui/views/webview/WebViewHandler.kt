package norbevel.novi.sportsbook.ui.views.webview

import android.net.Uri
import android.net.http.SslError
import android.text.TextUtils
import android.webkit.CookieManager
import android.webkit.SslErrorHandler
import android.webkit.URLUtil
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import java.lang.ref.WeakReference

import novi.norbevel.library.ConnectionStorage
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.sportsbook.internal.models.ServerWebViewsModel

/**
 * Object to handle loading iframe link to webview.
 *
 * @property isPreviousUserLoggedIn set initially with nullable value. If not null, will be used
 * as a flag for the logged in status. When logged in / logged out status changes, property changes too
 * and if [webViewsModel] is not null, it reloads the url with it's cookie.
 * */
class WebViewHandler(
	var isPreviousUserLoggedIn: Boolean? = null,
	private val needAgentHeaders: Boolean? = null,
	private val owner: LifecycleOwner?
): DefaultLifecycleObserver {
	private var webViewWeakRef: WeakReference<WebViewWithCustomHeader>? = null
	private var webViewsModel: ServerWebViewsModel? = null
	private var finishedWithErrors: Boolean = false
	var finishedLoading: Boolean = false

	override fun onPause(owner: LifecycleOwner) {
		super.onPause(owner)
		clearWebView()
	}

	fun handleIFrame(
		webViewsModel: ServerWebViewsModel?,
		webView: WebViewWithCustomHeader?,
		webChromeClient: WebChromeClient? = null,
		loadedFinishCallBack: ((Boolean) -> Unit)? = null,
		beforeLoadCallback: () -> Unit
	) {

		webView ?: return

		webViewWeakRef = WeakReference(webView)

		owner?.lifecycle?.addObserver(this)

		// Runs only when a status was recorded before and the session's authenticated flag now
		// differs; a null session counts as a change from true or false.
		isPreviousUserLoggedIn
			?.takeIf { isPreviousUserLoggedIn!=NoviAccountStorage.shared.userSession?.isAuthenticated }
			?.let {
				//apply actions if session authentication status changed and url && cookie not null
				// to refresh url with (Auth,Unauth) cookie

				if (!TextUtils.isEmpty(webViewsModel?.cookie) && URLUtil.isValidUrl(webViewsModel?.url)) {
					// Returning here skips the status update, so the next call compares against
					// the old status again.
					val cookie = webViewsModel?.let {getCookie(it)} ?: return
					setCookies(webView, webViewsModel?.url,cookie)
					beforeLoadCallback()
					webView.reload()
				}
				isPreviousUserLoggedIn = NoviAccountStorage.shared.userSession?.isAuthenticated
				// After a status change the page is reloaded in place and the full setup below is
				// skipped.
				return
			}

		//and if not changed just set initial status
		isPreviousUserLoggedIn = NoviAccountStorage.shared.userSession?.isAuthenticated


		// Same url already shown means nothing to reload; a null model leaves the view untouched.
		if (webViewsModel==null || webView.url==webViewsModel.url) return


		isPreviousUserLoggedIn = NoviAccountStorage.shared.userSession?.isAuthenticated
		webView.settings.apply {
			javaScriptEnabled = true
			useWideViewPort = true
			javaScriptCanOpenWindowsAutomatically = true
			domStorageEnabled = true
			allowFileAccess = true
			loadWithOverviewMode = true
			mediaPlaybackRequiresUserGesture = false
			loadWithOverviewMode = true
		}

		finishedLoading = false

		webChromeClient?.let {
			webView.webChromeClient = it
		}

		// Main-frame and 403 errors other than a cleartext block reload the page and shrink the view
		// again, so a persistently failing page keeps reloading; certificate errors cancel the load.
		webView.webViewClient = object: WebViewClient(){
			override fun onPageFinished(view: WebView?, url: String?) {
				finishedLoading = true
				// A cleartext error skips the callback for the page it occurred on; the flag is then
				// reset so later finished pages in this handler report again.
				if (finishedWithErrors){
					finishedWithErrors = false
					return
				}
				loadedFinishCallBack?.invoke(finishedLoading)
			}

			override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
				super.onReceivedError(view, errorCode, description, failingUrl)
				if (description?.contains("CLEARTEXT_NOT_PERMITTED") == true) {
					finishedWithErrors = true
					return
				}
				beforeLoadCallback()
				view?.reload()
			}
			override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
				super.onReceivedError(view, request, error)
				if (request?.isForMainFrame != true || error?.description?.contains("CLEARTEXT_NOT_PERMITTED") == true) return
				beforeLoadCallback()
				view?.reload()
			}

			override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
				super.onReceivedHttpError(view, request, errorResponse)

				errorResponse?.let {
					// Only 403 responses trigger a reload; other HTTP errors are left as they are.
					if (it.statusCode == 403) {
						beforeLoadCallback()
						view?.reload()
					}
				}
			}

			override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
				super.onReceivedSslError(view, handler, error)
			}
		}
		val cookie = getCookie(webViewsModel)
		val url = webViewsModel.url

		setCookies(webView, webViewsModel.url,cookie)
		beforeLoadCallback()
		// A null url stops here after cookies are set and the view was already shrunk.
		webView.loadUrlWithParams(url ?: return, needAgentHeaders)

	}

	private fun getCookie(webViewsModel: ServerWebViewsModel): String {
		// Falls back to the default base url cookies, then to an empty string, so the result is
		// never null.
		return ConnectionStorage.getCookiesFor(webViewsModel.url ?: "") ?: ConnectionStorage.getDefaultBaseUrlCookies() ?: ""
	}

	private fun setCookies(webView: WebView?, url: String?, cookie: String?) {
		cookie ?: return
		CookieManager.getInstance().setAcceptCookie(true)
		webView?.let { CookieManager.getInstance().setAcceptThirdPartyCookies(it, true) }
		// All stored cookies are cleared before the new ones are set, even when the cookie string
		// is empty.
		CookieManager.getInstance().removeAllCookies(null)
		if (!TextUtils.isEmpty(cookie)) {

			if (URLUtil.isValidUrl(url)) {
				// Each part of a "a=1; b=2" string is set separately on the url's host, so "a=1"
				// and " b=2" are stored.
				val cookies = cookie.split(";")

				for (cookieNamePart in cookies) {
					url?.let {
						val host = Uri.parse(it).host ?: return@let
						CookieManager.getInstance().setCookie(host, cookieNamePart)
					}
				}
				CookieManager.getInstance().setCookie(Uri.parse(url).host, "Webview-Channel=AndroidMobile")
			}
		}
	}

	/**
	 * Called on pause so a stopped screen does not keep the page running; the next handleIFrame
	 * call loads it again since the url no longer matches.
	 */
	private fun clearWebView() {
		webViewsModel?.clearUrl()
		webViewWeakRef?.get()?.loadUrl("")
	}
}
