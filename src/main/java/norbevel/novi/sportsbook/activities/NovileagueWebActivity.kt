/*
 * Hosts a JavaScript-enabled WebView whose start URL comes from the view model, chosen by whether
 * the user is authenticated. The page calls back into native code through a bridge registered as
 * "callbackHandler", which can open registration or login. initLayout configures the WebView,
 * routes downloads to outside apps and picks the web client from intent extras before loading.
 * After a successful login the page is loaded again so the URL reflects the new state. Back
 * presses step through page history only when the intent asked for it.
 */
package norbevel.novi.sportsbook.activities

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebView
import android.widget.ProgressBar
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.base.BaseActivity
import norbevel.novi.sportsbook.base.SimpleToolbar
import norbevel.novi.sportsbook.base.ToolbarType
import norbevel.novi.sportsbook.base.ViewState
import norbevel.novi.sportsbook.dialogs.LoginFragment
import norbevel.novi.sportsbook.managers.ActivityRouter
import norbevel.novi.sportsbook.managers.AnalyticsTracker
import norbevel.novi.sportsbook.managers.ErrorTracker
import norbevel.novi.sportsbook.managers.LogTypes
import norbevel.novi.sportsbook.managers.NoviAnalytics
import norbevel.novi.sportsbook.ui.viewmodels.activities.WebViewModel
import norbevel.novi.sportsbook.utils.webclients.NoviChromeWebClient
import norbevel.novi.sportsbook.utils.webclients.NoviWebClient
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel

class NovileagueWebActivity : BaseActivity<WebViewModel>() {

    override var toolbarType: ToolbarType = SimpleToolbar()

    override val viewModel: WebViewModel by viewModel()
    private val analyticsTrackerAppsFlyer: AnalyticsTracker by inject()
    private val analytics: NoviAnalytics by inject()

    override fun getLayoutRes(): Int = R.layout.activity_web_action

    /**
     * Markers looked for in each request URL passed to the web client's last callback; a URL
     * containing either one finishes the activity.
     */
    private val noviboardClose = "noviboardClose"
    private val giftwheelClose = "promoGameClose"

    private lateinit var webview: WebView
    private lateinit var progressBar : ProgressBar

    override fun initLayout() {
        webview = findViewById(R.id.webview)
        progressBar = findViewById(R.id.webview_progressbar_loading)
        val webSettings = webview.settings
        webSettings.javaScriptEnabled = true
        webSettings.useWideViewPort = true
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        webSettings.domStorageEnabled = true
        webSettings.loadWithOverviewMode = true

        // The bridge receives the lambda built by executeAction, so every page callback ends up in
        // that when block.
        webview.addJavascriptInterface(WebViewJavascriptInterfaceNovileague(executeAction()), "callbackHandler")
        // Downloads are not saved by the WebView; the URL is handed to any app that can view it,
        // and is dropped silently when none can.
        webview.setDownloadListener { url, _, _, _, _ ->
            val i = Intent(Intent.ACTION_VIEW)
            i.data = Uri.parse(url)
            try {
                startActivity(i)
            } catch (e: ActivityNotFoundException) {
                // No installed app can open this link
            }
        }

        intent?.let {
            // A missing extra reads as false, so by default back leaves the activity instead of
            // going back in the page.
            viewModel.preserveHistory = it.getBooleanExtra(ARG_HAS_HISTORY, false)
            // A missing extra reads as true. The second lambda reports errors under the
            // SplashActivity tag, and the last lambda finishes on a close marker and returns true
            // for every URL.
            if (it.getBooleanExtra(ARG_HANDLE_EXCEPTIONS, true)) {
                webview.webViewClient = NoviWebClient({ }, {
                    ErrorTracker.send(LogTypes.ERROR, SplashActivity::class.java.simpleName, it.message)
                }, null, {request ->
                    // The page signals it was closed through these markers in the URL
                    if (request?.contains(noviboardClose) == true || request?.contains(giftwheelClose) == true){
                        finish()
                    }
                    true
                })
            } else {
                webview.webViewClient = NoviWebClient(null)
            }
            webview.webChromeClient = NoviChromeWebClient()
        }
        progressBar.visibility = View.GONE
        loadUrl()
    }

    fun loadUrl() {
       // isAuthenticateUser is read on every call, so reloading after login or a new intent
       // picks up the current state.
       webview.loadUrl(viewModel.provideUrl(userViewModel.isAuthenticateUser))
    }


    /**
     * Builds a handler once, at bridge setup; actions other than register and login are ignored.
     */
    private fun executeAction(): (action: NOVILEAGUE_WEB_ACTION) -> Unit = {
        when (it) {

            NOVILEAGUE_WEB_ACTION.NOVILEAGUE_REGISTER -> {
                ActivityRouter.gotToRegistrationScreen(this)
            }

            // The login dialog's success callback reloads the page, so provideUrl is asked again
            // with the user now authenticated.
            NOVILEAGUE_WEB_ACTION.NOVILEAGUE_LOGIN -> {
                LoginFragment.showLogin(this)
                    .finishLoginSuccessFully = {
                        loadUrl()
                    }
            }

            else -> { }
        }
    }

    override fun onBackPressed() {
        // Both checks are needed: with history but preserveHistory false, for example, the
        // activity closes instead of going back a page.
        if (webview.canGoBack() && viewModel.preserveHistory) {
            webview.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        // Passing true also clears cached files on disk, not just the in-memory cache.
        webview.clearCache(true)
        webview.destroy()
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        viewModel.stopObservation(this)
        webview.clearFormData()
        // Clearing history and form data first stops pages from the previous intent being reached
        // with back or prefilled.
        webview.clearHistory()
        // Replacing the stored intent means later reads of intent see the new extras.
        setIntent(intent)
        super.onNewIntent(intent)
    }

    override fun render(viewState: ViewState) {
    }

    companion object {
        const val ARG_HAS_HISTORY: String = "WebViewActivity.ARG_HAS_HISTORY"
        const val ARG_REQUEST_ACTION: String = "WebViewActivity.ARG_REQUEST_ACTION"
        const val ARG_HANDLE_EXCEPTIONS: String = "WebViewActivity.ARG_HANDLE_EXCEPTIONS"
}

}
