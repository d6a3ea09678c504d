/*
 * Shows a page for a requested action in a WebView with JavaScript, DOM storage and a JavaScript
 * bridge named "callbackHandler". Intent extras decide three things: whether Back walks the page
 * history, whether errors are logged, and whether close markers in redirected URLs finish the
 * activity. When an intent is present, stored cookies are wiped before the view model resolves the
 * action. The view model then hands back a URL, and the stored cookies for that URL are copied in
 * before it loads.
 */
package norbevel.novi.sportsbook.activities

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebView
import android.widget.ProgressBar
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.base.BaseActivity
import norbevel.novi.sportsbook.base.SimpleToolbar
import norbevel.novi.sportsbook.base.ToolbarType
import norbevel.novi.sportsbook.base.ViewState
import norbevel.novi.sportsbook.managers.AnalyticsTracker
import norbevel.novi.sportsbook.managers.ErrorTracker
import norbevel.novi.sportsbook.managers.LogTypes
import norbevel.novi.sportsbook.managers.NoviAnalytics
import norbevel.novi.sportsbook.ui.viewmodels.activities.WebViewModel
import norbevel.novi.sportsbook.utils.webclients.NoviChromeWebClient
import norbevel.novi.sportsbook.utils.webclients.NoviWebClient
import norbevel.novi.sportsbook.utils.webclients.WebViewJavascriptInterface
import novi.norbevel.library.ConnectionStorage
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel

class WebActionActivity : BaseActivity<WebViewModel>() {
    override val viewModel: WebViewModel by viewModel()
    override var toolbarType: ToolbarType = SimpleToolbar()

    private val analyticsTrackerAppsFlyer: AnalyticsTracker by inject()
    private val analytics: NoviAnalytics by inject()

    /**
     * Matched as substrings anywhere in a redirect URL, so a marker in a path or query string also
     * closes the screen.
     */
    private val noviboardClose = "noviboardClose"
    private val giftwheelClose = "promoGameClose"

    private lateinit var webview: WebView
    private lateinit var progressBar: ProgressBar

    override fun initLayout() {
        webview = findViewById(R.id.webview)
        progressBar = findViewById(R.id.webview_progressbar_loading)
        with(webview.settings) {
            javaScriptEnabled = true
            useWideViewPort = true
            javaScriptCanOpenWindowsAutomatically = true
            domStorageEnabled = true
            loadWithOverviewMode = true
        }

        webview.addJavascriptInterface(
            WebViewJavascriptInterface(
                getUserViewModel(),
                webview,
                analyticsTrackerAppsFlyer,
                analytics
            ), "callbackHandler")

        // Downloads are not handled in the WebView; the URL is passed to whichever installed app
        // can view it, and nothing happens if none can.
        webview.setDownloadListener { url, _, _, _, _ ->
            run {
                val i = Intent(Intent.ACTION_VIEW)
                i.data = Uri.parse(url)
                try {
                    startActivity(i)
                } catch (e: ActivityNotFoundException) {
                    // No installed app can open this link
                }
            }
        }

        // With no intent, no web client is set and cookies are not reset; only the action loading
        // below still runs.
        intent?.let { intent ->
            viewModel.preserveHistory =
                intent.getBooleanExtra(ARG_HAS_HISTORY, true)
            if (intent.getBooleanExtra(ARG_HANDLE_EXCEPTIONS, false)) {
                webview.webViewClient = NoviWebClient(
                    {},
                    { exception ->
                        ErrorTracker.send(LogTypes.ERROR, SplashActivity::class.java.simpleName, exception.message)
                    },
                    redirectCallback = { url ->
                        // The page signals that it wants to be closed through these URL markers
                        if (url != null && (url.contains(noviboardClose) || url.contains(
                                giftwheelClose
                            ))
                        ) {
                            finish()
                        }

                        true
                    },
                )
            } else {
                webview.webViewClient = NoviWebClient(null)
            }
            webview.webChromeClient = NoviChromeWebClient()

            // Stored cookies are cleared here, before handleAction, so that the reset does not
            // wipe the cookies its callback adds later.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                CookieManager.getInstance().setAcceptThirdPartyCookies(webview, true)
                CookieManager.getInstance().removeAllCookies(null)
            } else {
                @Suppress("DEPRECATION") CookieManager.getInstance().removeAllCookie()
            }
            CookieManager.getInstance().setAcceptCookie(true)
        }

        val cookieManager = CookieManager.getInstance()
        // The callback receives the resolved URL; a null URL sets no cookies and loads an empty
        // string.
        viewModel.handleAction(intent?.getStringExtra(ARG_REQUEST_ACTION)) { url ->
            val cookies = ConnectionStorage.getCookiesFor(url ?: "")
                ?: ConnectionStorage.getDefaultBaseUrlCookies() ?: ""
            if (url != null) {
                // A string like "a=1; b=2" is set as "a=1" and " b=2", each for the URL's host;
                // the leading space is kept.
                cookies.split(";").forEach { cookie ->
                    cookieManager.setCookie(Uri.parse(url).host, cookie)
                }
                // Added after the stored cookies, so it is present even when none were found.
                cookieManager.setCookie(Uri.parse(url).host, "Webview-Channel=AndroidMobile")
            }
            progressBar.visibility = View.GONE
            webview.loadUrl(url ?: "")
        }
    }

    override fun render(viewState: ViewState) {
    }

    override fun getLayoutRes(): Int =
        R.layout.activity_web_action

    override fun onBackPressed() {
        // Back leaves the screen when the page has no history or history preservation was turned
        // off.
        if (webview.canGoBack() && viewModel.preserveHistory) {
            webview.goBack()
        } else {
            super.onBackPressed()
        }
    }


    override fun onDestroy() {
        // Cache is cleared and the WebView destroyed before super so the view is released while
        // the activity still exists.
        webview.clearCache(true)
        webview.destroy()
        super.onDestroy()
    }

    /**
     * The WebView's history and form data are cleared, and the new intent is stored, so later
     * getIntent calls read its extras.
     */
    override fun onNewIntent(intent: Intent) {
        viewModel.stopObservation(this)
        webview.clearFormData()
        webview.clearHistory()
        this.setIntent(intent)
        super.onNewIntent(intent)
    }

    companion object {
        const val ARG_REQUEST_ACTION = "WebViewActivity.ARG_REQUEST_ACTION"
        const val ARG_HAS_HISTORY = "WebViewActivity.ARG_HAS_HISTORY"
        const val ARG_HANDLE_EXCEPTIONS = "WebViewActivity.ARG_HANDLE_EXCEPTIONS"
    }
}
