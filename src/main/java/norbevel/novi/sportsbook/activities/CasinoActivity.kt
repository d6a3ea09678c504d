/*
 * Shows casino pages in a WebView under a three-tab bottom bar, and sends the URLs the view model
 * emits either into that WebView or out to another app. onPostCreate picks the starting tab from
 * the intent, makes each tab load its internal URL, then loads a game link, the tab's base page,
 * or a sign-on or casino path. onResume registers observers for the view model's URL, action,
 * login and tab streams and for the user. onPause stops the user observation, saves the current
 * URL and tab in the view model and blanks the page; the next user update reloads the saved URL
 * with fresh cookies. External links are gated on login: a signed-out user gets a login dialog
 * whose success retries the same link.
 */
package norbevel.novi.sportsbook.activities

import norbevel.novi.sportsbook.utils.extensions.mySelf
import norbevel.novi.sportsbook.utils.extensions.myOpposite
import norbevel.novi.sportsbook.utils.extensions.pairConditionedCurriedChain
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.base.BaseActivity
import norbevel.novi.sportsbook.base.CasinoToolbar
import norbevel.novi.sportsbook.base.CoordinatorTypes
import norbevel.novi.sportsbook.base.ToolbarType
import norbevel.novi.sportsbook.base.ViewState
import norbevel.novi.sportsbook.databinding.ActivityCasinoBinding
import norbevel.novi.sportsbook.dialogs.LoginFragment
import norbevel.novi.sportsbook.managers.ActivityRouter
import norbevel.novi.sportsbook.managers.EVENTS
import norbevel.novi.sportsbook.managers.NoviAnalytics
import norbevel.novi.sportsbook.models.TopPopUpModel
import norbevel.novi.sportsbook.models.casino.CasinoNavigationTabs
import norbevel.novi.sportsbook.models.casino.getInternalCasinoNavigation
import norbevel.novi.sportsbook.ui.viewmodels.TransitionViewModel
import norbevel.novi.sportsbook.ui.viewmodels.activities.BannersScreen
import norbevel.novi.sportsbook.ui.viewmodels.activities.CasinoUrl
import norbevel.novi.sportsbook.ui.viewmodels.activities.PendingLoginData
import norbevel.novi.sportsbook.ui.viewmodels.activities.WebViewModel
import norbevel.novi.sportsbook.ui.TopPopUpView
import norbevel.novi.sportsbook.utils.delegates.BannerConformer
import norbevel.novi.sportsbook.utils.delegates.BannerConformerImp
import norbevel.novi.sportsbook.utils.delegates.HGCPopUpConformer
import norbevel.novi.sportsbook.utils.delegates.HGCPopUpConformerImpl
import norbevel.novi.sportsbook.utils.delegates.limits.LimitsReachedConformerImpl
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener
import norbevel.novi.sportsbook.utils.webclients.WebViewActionJavascriptInterface
import java.lang.ref.WeakReference
import novi.norbevel.library.ConnectionStorage
import novi.norbevel.library.JobManager.FairJobScheduler
import novi.norbevel.library.sportsbook.SportBookStorage
import novi.norbevel.library.sportsbook.response.models.BannerActionsValues
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class CasinoActivity : BaseActivity<WebViewModel>(), WebViewIsAuthenticatedChangedConformer {

    /**
     * Intent extra keys read in onPostCreate: TAB_SELECTION holds a CasinoNavigationTabs name,
     * CASINO_GAME an external game link, CASINO_URL a path appended to the view model's base URL,
     * and CASINO_ACTION_URL a full URL that takes precedence over CASINO_URL.
     */
    companion object {
        const val TAB_SELECTION = "CasinoActivity.TAB"
        const val CASINO_URL = "CasinoActivity.URL"
        const val CASINO_GAME = "CasinoActivity.GAME"
        const val CASINO_ACTION_URL = "CasinoActivity.ACTION_URL"
    }

    /**
     * Set in initWebView and exposed to page scripts, where it forwards their actions to the view
     * model's web action handler.
     */
    private lateinit var webViewInterface: WebViewActionJavascriptInterface

    override var isAuthenticated: Boolean? = null

    private val transitionViewModel: TransitionViewModel by viewModel()

    /**
     * Lazy because it reads showTopUpAction, which is declared further down and would still be
     * null if this were built during construction; its first use is in onResume.
     */
    private val limitsConformerImpl: LimitsReachedConformerImpl by lazy {  LimitsReachedConformerImpl(
        WeakReference(this),
        userViewModel,
        showTopUpAction = showTopUpAction
    ) }

    /**
     * Returns early when the toolbar has no top-up container, so a pop-up view is only built when
     * there is somewhere to attach it.
     */
    private val showTopUpAction = fun (topUpPopUpModel: TopPopUpModel) {
        binding?.commonToolbar?.topUpVIewCnt ?: return
        val topPopUpView = TopPopUpView(this)
        topPopUpView.setTopPopUpModel(topUpPopUpModel)
        topPopUpView.show()
        binding?.commonToolbar?.topUpVIewCnt?.addView(topPopUpView)
    }

    /**
     * Lazy for the same reason as limitsConformerImpl: analytics and actionBannerScreen are
     * initialised after this declaration.
     */
    private val bannerConformer: BannerConformer by lazy {
        BannerConformerImp(
            WeakReference(this),
            userViewModel,
            analytics = analytics,
            actionBannerScreen = actionBannerScreen
        )
    }

    /**
     * Cleared by the first load built from CASINO_URL or CASINO_ACTION_URL; once it is false, that
     * branch reloads the current page instead of rebuilding and opening the URL.
     */
    private var isInitialLoad: Boolean = true

    private val analytics: NoviAnalytics by inject()

    private val hgcConformer: HGCPopUpConformer by lazy { HGCPopUpConformerImpl(
        WeakReference(this),
        userViewModel,
        FairJobScheduler.shared,
        transitionViewModel
    ) }

    /**
     * openInternalUrl() returns a fresh loader on every call, and that loader is invoked at once
     * with the URL, so this simply loads it into the WebView.
     */
    private val openInternalUrlComp = fun (url: String) = openInternalUrl().invoke(url)

    private val openExternalUrlComp: (String) -> Unit = fun(url: String) {
        // Each pair joins a login condition, taken from isAuthenticateUser through mySelf or
        // myOpposite, with an action; pairConditionedCurriedChain folds the list into one function
        // of the URL. With the pairs as given, openUrl is paired with mySelf and the ExternalUrl
        // quick login with myOpposite.
        mutableListOf(
            Pair(userViewModel.isAuthenticateUser.mySelf(), openUrl()), // pair login check with execution
            Pair(userViewModel.isAuthenticateUser.myOpposite(), showQuickLogin(CasinoUrl.ExternalUrl))
        ).pairConditionedCurriedChain().invoke(url)
    }

    /**
     * Home tabs go to the home screen with that page selected; VIRTUALS opens the web view screen
     * with the stored virtuals URL, which may be null; any other value does nothing.
     */
    private val actionBannerScreen = fun (route: BannersScreen){
        when (route){
            BannersScreen.PRELIVE -> ActivityRouter.gotoHomeScreen(this, R.id.preLivePage)
            BannersScreen.LIVE -> ActivityRouter.gotoHomeScreen(this, R.id.livePage)
            BannersScreen.COUPON -> ActivityRouter.gotoHomeScreen(this, R.id.couponPage)
            BannersScreen.VIRTUALS -> ActivityRouter.gotoWebViewScreen(this, SportBookStorage.shared.virtuals?.url)
            else -> {}
        }
    }
    //region Base ViewModel and Binding

    override val binding: ActivityCasinoBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityCasinoBinding.inflate(layoutInflater)
    }

    override val viewModel: WebViewModel by viewModel()

    override var toolbarType: ToolbarType = CasinoToolbar()

    //endregion
    /**
     * Set which other models to init.
     */
    override fun setCoordinators(): Array<CoordinatorTypes> = arrayOf(CoordinatorTypes.USER)

    /**
     * Intentionally empty: view state changes leave this screen as it is.
     */
    override fun render(viewState: ViewState) {
    }

    /**
     * onPause stops the user observation, so observers are registered again on every resume, and
     * the limit pop-ups in startObserver are shown again each time.
     */
    override fun onResume() {
        super.onResume()
        startObserver()
        limitsConformerImpl.showSystemLogoutMessage()
    }

    override fun initLayout() {
        initWebView()
        binding.casinoBackToHome.setSafeOnClickListener { finish() }
        binding.drawerLayout.setBackgroundResource(R.drawable.ic_gradient_background)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        setDrawer(binding.drawerLayout, null)

        // A missing extra falls back to casino; a name that matches no tab makes valueOf throw
        // IllegalArgumentException, so the extra must hold an exact enum name such as
        // "liveCasino".
        val selectedTab = fun (intent: Intent) : CasinoNavigationTabs {
            val tabs : CasinoNavigationTabs = run {
                val tabs = intent.getStringExtra(TAB_SELECTION)?: CasinoNavigationTabs.casino.name
                CasinoNavigationTabs.valueOf(tabs)
            }
            return tabs
        }.invoke(intent)

        // The item listener is attached only below, so this first selection sets the background
        // and tab without loading a URL or firing analytics; loading happens further down in this
        // method.
        binding.bottomNavigationCasino?.selectedItemId = when(selectedTab) {
            CasinoNavigationTabs.casino -> {
                binding.drawerLayout.setBackgroundResource(R.drawable.ic_gradient_background)
                R.id.casinoTab
            }
            CasinoNavigationTabs.liveCasino -> {
                binding.drawerLayout.setBackgroundResource(R.drawable.ic_gradient_background)
                R.id.casinoLiveTab
            }
            CasinoNavigationTabs.noviLadies -> {
                binding.drawerLayout.setBackgroundResource(R.drawable.ic_gradient_noviladies)
                R.id.casinoNoviLadiesTab
            }
        }

        // Each tab sets its background, loads its internal URL and logs its own event; returning
        // true marks the item selected, while false for unknown ids leaves the selection
        // unchanged.
        binding.let {
         it.bottomNavigationCasino?.let { navigationView ->
          navigationView.setOnItemSelectedListener{ item ->
                   return@setOnItemSelectedListener when(item.itemId){
                       R.id.casinoTab -> {
                           binding.drawerLayout.setBackgroundResource(R.drawable.ic_gradient_background)
                           binding.casinoWebView.loadUrl(CasinoNavigationTabs.casino.getInternalCasinoNavigation())
                           analytics.fireEvent(EVENTS.CASINO_BOTTOM)
                           true

                       }
                       R.id.casinoLiveTab -> {
                           binding.drawerLayout.setBackgroundResource(R.drawable.ic_gradient_background)
                           binding.casinoWebView.loadUrl(CasinoNavigationTabs.liveCasino.getInternalCasinoNavigation())
                           analytics.fireEvent(EVENTS.LIVE_CASINO_MINI_BANNER)
                           true

                       }
                       R.id.casinoNoviLadiesTab -> {
                           binding.drawerLayout.setBackgroundResource(R.drawable.ic_gradient_noviladies)
                           binding.casinoWebView.loadUrl(CasinoNavigationTabs.noviLadies.getInternalCasinoNavigation())
                           analytics.fireEvent(EVENTS.NOVILADIES_BOTTOM)
                           true
                       }
                       else -> false
                   }
                   
               }
         }
        }
        binding?.bottomNavigationCasinoContainer?.visibility = View.VISIBLE

        val gameUrl = intent.getStringExtra(CASINO_GAME)
        val casinoUrl: String? = intent.getStringExtra(CASINO_URL)
        val singleSignOnUrl = intent.getStringExtra(CASINO_ACTION_URL)

        binding.let {
            it.casinoWebView.let { webView ->
                if (gameUrl != null) { openExternalUrlComp(gameUrl) }
                // With neither URL extra present, the selected tab's base page is loaded with the
                // default cookies and the method stops here.
                if (casinoUrl == null && singleSignOnUrl == null) {
                    val baseUrl = selectedTab.getInternalCasinoNavigation()
                    val cookies = ConnectionStorage.getDefaultBaseUrlCookies()
                    updateCookies(baseUrl, cookies, webView, false)
                    webView.loadUrl(selectedTab.getInternalCasinoNavigation())
                    return
                }

                if (!isInitialLoad) {
                    webView.reload()
                    return
                }

                // The sign-on URL is used as it is; otherwise the path is appended to the base
                // URL, so a base ending in "/casino/" plus "slots" gives ".../casino/slots".
                val internalUrl = singleSignOnUrl?: viewModel.webViewBaseUrl + casinoUrl
                updateCookies(internalUrl, ConnectionStorage.getDefaultBaseUrlCookies(), binding.casinoWebView, false)
                isInitialLoad = false
                openInternalUrlComp(internalUrl)
            }
        }
    }

    //region LifeCycle
    override fun onPause() {
        // The URL and tab must be saved before the page is blanked, since afterwards the WebView's
        // url no longer gives them; reloadWebViewWithCookies restores latestUrl when it finds
        // about:blank.
        super.onPause()
        userViewModel.stopObservation(this)
        binding.casinoWebView.stopLoading()
        viewModel.updateLatestUrl(binding.casinoWebView.url, binding.bottomNavigationCasino?.selectedItemId)
        binding.casinoWebView.loadUrl("")
    }

    /**
     * Pending pop-up data is dropped on every resume; the activity closes when the base class
     * reports an authentication change to logged in while the user's status is still pending.
     */
    override fun onPostResume() {
        super.onPostResume()
        userPopupDialogUrl = null
        userPopupDialogWelcome = null
        if (isAuthenticatedChanged && currentAuth == true && userViewModel.userStatusPending()) {
            finish()
        }
    }
    //endregion

    //region WebView Integration

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        binding.casinoWebView.let { webView ->
            initCookieManager(webView)
            webView.settings?.apply {
                javaScriptEnabled = true
                useWideViewPort = true
                javaScriptCanOpenWindowsAutomatically = true
                allowFileAccess = true
                mediaPlaybackRequiresUserGesture = false
                domStorageEnabled = true
                allowFileAccess = true
                loadWithOverviewMode = true
                mediaPlaybackRequiresUserGesture = false
                loadWithOverviewMode = true
            }

            // Remote debugging of web contents follows the app's debuggable flag, so it is on only
            // in debuggable builds.
            WebView.setWebContentsDebuggingEnabled(0 != (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE))
            webViewInterface =
                WebViewActionJavascriptInterface(viewModel.handleWebAction())
            // Page scripts reach the interface under the name "callbackHandler", so renaming it
            // breaks every page that calls it.
            webView.addJavascriptInterface(webViewInterface, "callbackHandler")
            // Setting a WebViewClient, even an empty one, makes link navigation load inside this
            // WebView rather than hand off to another app.
            webView.webViewClient = object : WebViewClient() {}
            webView.webChromeClient = object : WebChromeClient() {}
        }
    }

    //endregion

    //region Variables setter and initializer

    private fun startObserver() {
        // Every URL the view model emits here takes the same login-gated external path as a game
        // link from the intent.
        viewModel.observeUrlStream(this) { url ->
            openExternalUrlComp(url)
        }

        viewModel.observeOpenWebViewActivityStream(this) { url ->
            ActivityRouter.gotoWebViewScreen(this, url)
        }

        viewModel.observeInternalUrlStream(this) { url ->
            openInternalUrlComp(url)
        }

        viewModel.observeActions(this) { action ->
            externalActions()(action)
        }

        viewModel.observeShowLoginStream(this) { pendingLogin ->
            LoginFragment.showLogin(this).setFinishLoginSuccessFully { showLoginFinished(this, pendingLogin) }
        }

        // On each user update a signed-in user gets alerts, HGC pop-ups and the terms check, while
        // anything else clears scheduled jobs and pop-ups; both paths then refresh the page's
        // cookies.
        userViewModel.observeUser(this) { response ->
            if (response?.value?.isAuthenticated == true) {
                showUserAlertDialog()
                hgcConformer.showHgcPopUps(response.value ?: return@observeUser)
                checkTncsAccess()
            } else {
                FairJobScheduler.shared.clearAllJobs()
                hgcConformer.clearPopUps()
                // A logout ends the login's pop-ups: the next login on this screen, which need not pause it, queues its own.
                userPopupDialogUrl = null
                userPopupDialogWelcome = null
            }
            reloadWebViewWithCookies()
        }

        // Setting selectedItemId here runs the item listener, so a tab requested by the view model
        // also loads its URL and logs its event.
        viewModel.observeCasinoTabs(this){
            when(it){
                CasinoNavigationTabs.casino -> binding.bottomNavigationCasino?.selectedItemId = R.id.casinoTab
                CasinoNavigationTabs.liveCasino -> binding.bottomNavigationCasino?.selectedItemId = R.id.casinoLiveTab
                CasinoNavigationTabs.noviLadies -> binding.bottomNavigationCasino?.selectedItemId = R.id.casinoNoviLadiesTab
            }
        }

        limitsConformerImpl.showDepositLimit()

        limitsConformerImpl.showStopLossLimit()

        limitsConformerImpl.showTimeLimit()

        limitsConformerImpl.showTimeReached()
    }

    /**
     * Each call returns a new lambda; the banner handler is fetched from bannerConformer again on
     * every action.
     */
    private val externalActions: () -> ((BannerActionsValues) -> Unit) = {
        {
            bannerConformer.showBannerAction()(it)
        }
    }

    /**
     * On login finished it loads the url that the [PendingLoginData] indicates.
     */
    private val showLoginFinished = fun ( activity: CasinoActivity, pendingLogin: PendingLoginData) {
        // The view model decides what to open from the pending login data.
        activity.viewModel.handle(pendingLogin)
    }

    /**
     * Retries the URL in the way it was first requested; an ExternalUrl goes through
     * openExternalUrlComp again, now with the user signed in.
     */
    private val showQuickLoginCallback = fun(type: CasinoUrl, activity: CasinoActivity, urlPassed: String){
        when(type){
            CasinoUrl.InternalUrl -> activity.openInternalUrlComp(urlPassed)
            CasinoUrl.ExternalUrl -> activity.openExternalUrlComp(urlPassed)
        }
    }

    /**
     * After onPause the WebView shows about:blank, so the saved latestUrl gets cookies and is
     * loaded, or nothing happens if none was saved; otherwise only the current page's cookies are
     * updated.
     */
    private fun reloadWebViewWithCookies() {
        val currentUrl = binding.casinoWebView.url
        val cookies = ConnectionStorage.getCookiesFor("https://native.sportsbook.example/")

        if (currentUrl == "about:blank") {
            updateCookies(viewModel.latestUrl, cookies, binding.casinoWebView, false)
            binding.casinoWebView.loadUrl(viewModel.latestUrl ?: return)
        } else {
            updateCookies(currentUrl, cookies, binding.casinoWebView, true)
        }
    }

    /**
     * Returns a URL consumer that opens the login dialog; only a successful login runs the retry
     * for that URL and type.
     */
    private val showQuickLogin = fun(type: CasinoUrl): (String) -> Unit {
        return { url ->
            LoginFragment.showLogin(this).setFinishLoginSuccessFully { showQuickLoginCallback(type, this, url) }
        }
    }

    //endregion

    fun openUrl() = fun(gameUrl: String) {
        // A link containing "http" anywhere opens at once; any other gets the session access token
        // appended, so "game?t=" with token "abc" opens "game?t=abc" as a separate task, and
        // without a token it opens unchanged.
        val intent = Intent(Intent.ACTION_VIEW)
        if (gameUrl.contains("http")) {
            intent.data = Uri.parse(gameUrl)
            startActivity(intent)
        } else {
            // The loading view stays visible until the token request calls back, with or without a
            // token.
            binding.loadingView.visibility = View.VISIBLE
            userViewModel.fetchSessionAccessToken { sessionBody ->
                binding.loadingView.visibility = View.GONE
                if (sessionBody != null && !sessionBody.accessToken.isNullOrEmpty()) {
                    intent.data = Uri.parse(gameUrl + sessionBody.accessToken)
                    intent.flags = Intent.FLAG_ACTIVITY_MULTIPLE_TASK
                    startActivity(intent)
                } else {
                    intent.data = Uri.parse(gameUrl)
                    startActivity(intent)
                }
            }
        }
    }

    /**
     * Returns a loader bound to this activity's WebView; callers invoke it with the URL to show.
     */
    fun openInternalUrl() = fun(url: String) {
        binding.casinoWebView.loadUrl(url)
    }
    
}
