/*
 * Hosts an in-app WebView whose page and behaviour come from the launching intent's extras:
 * history, background, error handling and the betslip coordinator. initLayout sets up the WebView,
 * a JavaScript bridge named callbackHandler, a download handler and the web clients. It then
 * empties the cookie store, restores the cookies saved for the url's host and loads the page. A
 * ViewFlipper shows a loading child until the page is ready to display. onResume shows
 * responsible-gaming and limit pop-ups, and onActivityResult hands back file-chooser results.
 * onDestroy releases the WebView, refreshes funds after a deposit page and hands the scheduler on
 * to the next job.
 */
package norbevel.novi.sportsbook.activities

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.widget.LinearLayout
import android.widget.ViewFlipper

import androidx.drawerlayout.widget.DrawerLayout

import norbevel.novi.sportsbook.Jobs.JobsSpecs
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.base.BaseActivity
import norbevel.novi.sportsbook.base.CoordinatorTypes
import norbevel.novi.sportsbook.base.SimpleToolbar
import norbevel.novi.sportsbook.base.ToolbarType
import norbevel.novi.sportsbook.base.ViewState
import norbevel.novi.sportsbook.databinding.ActivityWebViewBinding
import norbevel.novi.sportsbook.managers.AnalyticsTracker
import norbevel.novi.sportsbook.managers.EVENTS
import norbevel.novi.sportsbook.managers.ErrorTracker
import norbevel.novi.sportsbook.managers.LogTypes
import norbevel.novi.sportsbook.managers.NoviAnalytics
import norbevel.novi.sportsbook.models.TopPopUpModel
import norbevel.novi.sportsbook.storage.LocalStorage
import norbevel.novi.sportsbook.ui.viewmodels.activities.WebViewModel
import norbevel.novi.sportsbook.ui.TopPopUpView
import norbevel.novi.sportsbook.ui.views.webview.WebViewWithCustomHeader
import norbevel.novi.sportsbook.utils.delegates.GetColorDelegate
import norbevel.novi.sportsbook.utils.delegates.GetStringDelegate
import norbevel.novi.sportsbook.utils.delegates.limits.LimitsReachedConformerImpl
import norbevel.novi.sportsbook.utils.delegates.limits.RGNotificationPopUpConformer
import norbevel.novi.sportsbook.utils.delegates.limits.TopUpViewConformer
import norbevel.novi.sportsbook.utils.webclients.NoviChromeWebClient
import norbevel.novi.sportsbook.utils.webclients.NoviWebClient
import norbevel.novi.sportsbook.utils.webclients.WebViewJavascriptInterface

import com.google.firebase.crashlytics.FirebaseCrashlytics

import java.lang.ref.WeakReference

import novi.norbevel.library.ConnectionStorage
import novi.norbevel.library.JobManager.FairJobScheduler
import novi.norbevel.library.account.NoviAccountStorage

import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class WebViewActivity : BaseActivity<WebViewModel>() {

    companion object {
        const val ARG_URL = "WebViewActivity.ARG_URL"
        const val ARG_HAS_HISTORY = "WebViewActivity.ARG_HAS_HISTORY"
        const val ARG_ADD_BACKGROUND = "WebViewActivity.ARG_ADD_BACKGROUND"
        const val REQUEST_CODE_WEBVIEW = 1000
        const val REQUEST_CODE_WEBVIEW_FROM_SELF_EXCLUSION = 1001
        const val REQUEST_CODE_WEBVIEW_FROM_WITHHDRAW = 1002
        const val REQUEST_CODE_WEBVIEW_FROM_COMPLAINS = 1003
        const val ARG_HANDLE_EXCEPTIONS = "WebViewActivity.ARG_HANDLE_EXCEPTIONS"
        const val ARG_BETSLIP = "WebViewActivity.ARG_BETSLIP"
        const val ARG_IS_FROM_SELF_EXCLUSION = "WebViewActivity.ARG_IS_FROM_SELF_EXCLUSION"
        const val ARC_IS_FROM_WITHDRAW ="WebViewActivity.ARG_IS_FROM_WITHDRAW"
        const val CHANGE_BACKGROUND_TAG = "WebViewActivity.BackGroundChange"
        const val SHOW_RG_NOTIFICATION_POPUP = "WebViewActivity.SHOW_RG_NOTIFICATION_POPUP"
    }

    /**
     * Read from the intent in initLayout; when this or isFromWithdraw is true, back closes the
     * screen with RESULT_OK instead of walking web history.
     */
    private var isFromSelfExclusion: Boolean = false
    private var isFromWithdraw: Boolean = false

    override fun getLayoutRes(): Int = R.layout.activity_web_view

    lateinit var webview : WebViewWithCustomHeader
    private lateinit var drawerLayout : DrawerLayout

    /**
     * Indices used as ViewFlipper.displayedChild values: 0 for the loading state and 1 for the web
     * content.
     */
    private var stateLoading = 0
    private val stateWebview = 1
    private lateinit var webviewFlipper : ViewFlipper
    /**
     * Callback from the chrome client's file chooser, stored through filePathSetter and answered
     * in onActivityResult.
     */
    private var filePath: ValueCallback<Array<Uri>>? = null

    override val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityWebViewBinding.inflate(layoutInflater) }

    override val viewModel: WebViewModel by viewModel()

    override var toolbarType: ToolbarType = SimpleToolbar()
    private val analyticsTrackerAppsFlyer : AnalyticsTracker by inject()
    private val analytics : NoviAnalytics by inject()

    /**
     * Passed to the JavaScript bridge; returns the event id to the caller as PRE_LIVE_ID with
     * PRE_LIVE=true in a RESULT_OK intent, then closes this screen.
     */
    private val goToEvent : (Int) -> Unit = { eventId ->
        val intent = Intent()
        intent.putExtra("PRE_LIVE",true)
        intent.putExtra("PRE_LIVE_ID",eventId)
        setResult(Activity.RESULT_OK,intent)
         finish()
    }

    private val pokerAction: (clientId: String) -> Unit = { clientLobby ->
        viewModel.fetchPokerUrl(clientLobby) { url ->
            if (!url.isNullOrEmpty() && url.isNotBlank() && url.contains("http")) {
                webview.loadUrl(url)
            }
        }
    }

    val filePathSetter : (ValueCallback<Array<Uri>>) -> Unit = { callback ->
        filePath = callback
    }

    override fun render(viewState: ViewState) {}

    private val getStringDelegate : GetStringDelegate by inject {
        parametersOf(this)
    }

    private val getColorDelegate : GetColorDelegate by inject()

    /**
     * Lazy so that the container is looked up on first use, after the layout exists, rather than
     * at construction.
     */
    private val topUpViewConformer : TopUpViewConformer by lazy {
        val container  = findViewById<ViewGroup>(R.id.topUpVIewCnt)
        TopUpViewConformer(container)
    }

    private val rgNotificationPopUpConformer : RGNotificationPopUpConformer by lazy {
        RGNotificationPopUpConformer(topUpViewConformer,getStringDelegate,getColorDelegate)
    }

    /**
     * Holds the activity through a WeakReference and uses showTopUpAction to display the resulting
     * pop-ups.
     */
    private val limitsConformerImpl by lazy {
        LimitsReachedConformerImpl(WeakReference(this),userViewModel,showTopUpAction)
    }

    /**
     * If the topUpVIewCnt container is not found, the model is dropped and nothing is shown.
     */
    private val showTopUpAction : (TopPopUpModel) -> Unit = {
        val lin = findViewById<LinearLayout>(R.id.topUpVIewCnt)
        if (lin != null) {
            val topPopUpView = TopPopUpView(this)
            topPopUpView.setTopPopUpModel(it)
            topPopUpView.show()
            lin.addView(topPopUpView)
        }
    }

    override fun onResume() {
        super.onResume()

        // The extra is only read, never removed, so every resume shows the session-time pop-up
        // again until the intent is replaced.
        val showRgPopUp = intent.getBooleanExtra(SHOW_RG_NOTIFICATION_POPUP,false)
        if (showRgPopUp) {
            rgNotificationPopUpConformer.showSessionPlayingTimeReachedPopUp(userViewModel,this) {
                startActivity(it)
            }
            userViewModel.fetchSession { }
        }

        // All four limit checks run on every resume, not only on the first.
        limitsConformerImpl.showDepositLimit()
        limitsConformerImpl.showStopLossLimit()
        limitsConformerImpl.showTimeLimit()
        limitsConformerImpl.showTimeReached()
    }

    override fun initLayout() {
        webview = findViewById(R.id.webview)
        drawerLayout = findViewById(R.id.drawer_layout)
        webviewFlipper = findViewById(R.id.webview_flipper)
        // The loading child is shown first; the web client decides when to switch to the content.
        webviewFlipper.displayedChild = stateLoading
        val webSettings: WebSettings = webview.settings

        webSettings.javaScriptEnabled = true
        webSettings.useWideViewPort = true
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true)
        webSettings.domStorageEnabled = true
        webSettings.loadWithOverviewMode = true

        // Page scripts reach the app through the name callbackHandler; the bridge gets the event,
        // poker and analytics actions defined above.
        webview.addJavascriptInterface(WebViewJavascriptInterface(
            userViewModel = userViewModel,
            webview = webview,
            actionOpenEvent = goToEvent,
            analyticsTrackerAppsFlyer = analyticsTrackerAppsFlyer,
            analyticsTracker = analytics,
            pokerAction = pokerAction
        ), "callbackHandler")

        // Downloads are handed to another app with ACTION_VIEW; if no app can open the url, the
        // failure is only logged to Crashlytics.
        webview.setDownloadListener { url, _, _, _, _ ->
            val i = Intent(Intent.ACTION_VIEW)
            i.data = Uri.parse(url)
            try {
                startActivity(i)
            } catch (e: ActivityNotFoundException) {
                FirebaseCrashlytics.getInstance().log(String.format("%s %s %s", "setDownloadListener", "WebViewActivity", e.printStackTrace()))
            }
        }

        val path = intent.getStringExtra(ARG_URL)
        // Entering the configured deposit page fires the deposit event; the unique-user event
        // fires only once, because its flag is cleared right after.
        if (path == NoviAccountStorage.shared.configuration?.accountPages?.deposit) {
            analytics.fireEvent(EVENTS.DEPOSIT_SCREEN_ENTERED)
            if (LocalStorage.tracking.isFirstDepositAccessAfterRegistration()) {
                analytics.fireEvent(EVENTS.DEPOSIT_SCREEN_UNIQUE_USER)
                LocalStorage.tracking.saveDepositAfterRegister(false)
            }
        }


        if(intent.getBooleanExtra(CHANGE_BACKGROUND_TAG,false)) {
            binding.appBarLayout.setBackgroundResource(R.drawable.ic_gradient_background)
        }

        intent?.apply {
            // Defaults to true, so back steps through web history unless the caller passes false.
            viewModel.preserveHistory = getBooleanExtra(ARG_HAS_HISTORY, true)
            // A drawable resource id, where 0 means none; the WebView is then made transparent so
            // the drawer background shows through.
            val background = getIntExtra(ARG_ADD_BACKGROUND, 0)
            if (background != 0) {
                drawerLayout.setBackgroundResource(background)
                webview.setBackgroundColor(0)
            }
            val handleExceptions = getBooleanExtra(ARG_HANDLE_EXCEPTIONS, false)
            isFromSelfExclusion = getBooleanExtra(ARG_IS_FROM_SELF_EXCLUSION, false)
            isFromWithdraw = getBooleanExtra(ARC_IS_FROM_WITHDRAW, false)

            // Without exception handling the content child is shown at once, even before the page
            // loads.
            if (!handleExceptions) {
                webview.webViewClient = NoviWebClient(null)
                webviewFlipper.displayedChild = stateWebview
            } else {
                // With exception handling the loading child stays until the load callback or an
                // error report with a code from 200 to 398. For example, 302 reveals the page,
                // while 500 or a null code, read as 0, keeps the loading view.
                webview.webViewClient =
                    NoviWebClient(
                        callback = {
                            webviewFlipper.displayedChild = stateWebview
                        },
                        onErrorReport = {
                            ErrorTracker.send(LogTypes.ERROR,"SplashActivity",it.message)
                            if ((it.code ?: 0) in 200 until 399) {
                                webviewFlipper.displayedChild = stateWebview
                            }
                        },
                        actionOnIntent = handleInternalIntent()
                    )

            }
            webview.webChromeClient = NoviChromeWebClient(this@WebViewActivity,filePathSetter)
            if (getBooleanExtra(ARG_BETSLIP, false)) {
                setupCoordinators(arrayOf(CoordinatorTypes.BETSLIP))
            }

            // Accept third-party cookies in the webview
            with(android.webkit.CookieManager.getInstance()) {
                setAcceptCookie(true)
                setAcceptThirdPartyCookies(webview, true)
            }
        }

        // Start from a clean cookie store, then load the url with the cookies saved for it
        val url = intent.getStringExtra(ARG_URL)
        val cookieManager = CookieManager.getInstance()
        // Falls back to an empty string when the url is null or no cookies are saved for it.
        val savedCookies = ConnectionStorage.getCookiesFor(url?:"") ?: ""
        // Restoring cookies and loading the page both happen inside the removal callback, so the
        // page never loads before the old cookies are gone and the saved ones are set.
        cookieManager.removeAllCookies {
            try {
                // The saved header is split on ";" and each piece is set on the url's host; "a=1;
                // b=2" gives "a=1" and " b=2".
                val cookies = savedCookies.split(";")
                cookies?.forEach {
                    cookieManager.setCookie(Uri.parse(url).host, it)
                }
                // The channel cookie is set after the saved ones, so the page always receives it.
                cookieManager.setCookie(Uri.parse(url).host, "Webview-Channel=AndroidMobile")
            } catch (e : Exception) {
                e.printStackTrace()
            }

            // The load happens even when setting cookies threw, because the exception is caught
            // above.
            webview.loadUrlWithParams(url)
        }
    }

    private fun handleInternalIntent() : ((Intent) -> Boolean)? {
        return {
            try {
                startActivity(it)
            } catch (e : ActivityNotFoundException) {
                Log.d("exception", e.toString())
            }
            true
        }
    }

    override fun onBackPressed() {
        // Self-exclusion and withdraw flows always report RESULT_OK and close, ignoring any web
        // history.
        if(isFromSelfExclusion || isFromWithdraw) {
            val i = Intent()
            setResult(Activity.RESULT_OK, i)
            finish()
        }
        else if(webview.canGoBack() && viewModel.preserveHistory) {
            webview.goBack()
        } else {
            super.onBackPressed()
        }
    }


    override fun onDestroy() {
        // After destroy the WebView cannot be used again, so the deposit check below reads only
        // the intent.
        webview.clearCache(true)
        webview.destroy()
        val path = intent.getStringExtra(ARG_URL)
        if (path == NoviAccountStorage.shared.configuration?.accountPages?.deposit) {
            userViewModel.fetchUserFunds()
        }
        super.onDestroy()

        // Runs after super.onDestroy so the scheduler can start the next job once this screen is
        // gone.
        FairJobScheduler.shared.deleteInterruptJobAndStartNext(JobsSpecs.WebViewActivity.pID)

    }

    override fun onNewIntent(intent: Intent) {
        // Stops observing and clears form data and history before swapping in the new intent, so
        // back does not return to pages of the previous intent.
        viewModel.stopObservation(this)
        webview.clearFormData()
        webview.clearHistory()
        setIntent(intent)
        super.onNewIntent(intent)
    }

    fun clearAllVirtualSelections() {
        // Calls a function of the loaded page, then clears the app-side betslip as well.
        webview.loadUrl("javascript:bb.pages.virtuals.clearAll()")
        betSlipViewModel.clearBetSlip()
    }

    fun clearVirtualSelection(compositeId: String) {
        // Escape the id so it stays inside the JavaScript string literal
        val escapedId = compositeId.replace("\\", "\\\\").replace("'", "\\'")
        webview.loadUrl("javascript:bb.pages.virtuals.removeItem('${escapedId}')")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Only the complaints request code is handled here; results for other request codes are
        // ignored.
        if(requestCode == REQUEST_CODE_WEBVIEW_FROM_COMPLAINS) {
            when(resultCode) {
                RESULT_OK -> {
                    if (filePath == null) {
                        return
                    }

                    // parseResult turns the returned intent into the Uri array the WebView chooser
                    // expects; clearing filePath afterwards stops the callback from being answered
                    // twice.
                    filePath?.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, intent))
                    filePath = null
                }

                RESULT_CANCELED -> {
                    // A null value tells the WebView that the file choice was cancelled.
                    filePath?.onReceiveValue(null)
                }
            }

        }
    }
}
