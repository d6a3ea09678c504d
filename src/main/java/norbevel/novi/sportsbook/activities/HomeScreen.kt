package norbevel.novi.sportsbook.activities

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import norbevel.novi.sportsbook.Jobs.JobsSpecs
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.base.BaseActivity
import norbevel.novi.sportsbook.base.CoordinatorTypes
import norbevel.novi.sportsbook.base.HomeToolbar
import norbevel.novi.sportsbook.base.ToolbarType
import norbevel.novi.sportsbook.base.ViewState
import norbevel.novi.sportsbook.databinding.ViewCommonToolbarBinding
import norbevel.novi.sportsbook.dialogs.LoginFragment
import norbevel.novi.sportsbook.fragments.BetSlipFragment
import norbevel.novi.sportsbook.fragments.PreLivePageFragment
import norbevel.novi.sportsbook.fragments.ProductMenuFragment
import norbevel.novi.sportsbook.fragments.SearchFragment
import norbevel.novi.sportsbook.fragments.UserMenuFragment
import norbevel.novi.sportsbook.fragments.limits.LimitBottomSheetFragment
import norbevel.novi.sportsbook.managers.ActivityRouter
import norbevel.novi.sportsbook.managers.pushnotifications.handleEventDestination
import norbevel.novi.sportsbook.managers.pushnotifications.handleNotificationDestination
import norbevel.novi.sportsbook.models.casino.CasinoNavigationTabs
import norbevel.novi.sportsbook.models.local.InternalServerError
import norbevel.novi.sportsbook.models.local.prelive.FilterModel
import norbevel.novi.sportsbook.ui.viewmodels.FireBaseViewModel
import norbevel.novi.sportsbook.ui.viewmodels.PreLivePageViewModel
import norbevel.novi.sportsbook.ui.viewmodels.PushViewModel
import norbevel.novi.sportsbook.ui.viewmodels.TransitionViewModel
import norbevel.novi.sportsbook.ui.viewmodels.activities.DeepLinkScreen
import norbevel.novi.sportsbook.ui.viewmodels.activities.HomeViewModel
import norbevel.novi.sportsbook.ui.viewmodels.activities.ShareBetSlipUserState
import norbevel.novi.sportsbook.utils.DialogBuilder
import norbevel.novi.sportsbook.utils.delegates.HGCPopUpConformer
import norbevel.novi.sportsbook.utils.delegates.HGCPopUpConformerImpl
import norbevel.novi.sportsbook.utils.extensions.currentNavigationFragment
import io.reactivex.disposables.Disposable
import java.lang.ref.WeakReference
import novi.norbevel.library.JobManager.FairJobScheduler
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.managers.BetSlipManager
import novi.norbevel.library.managers.BetSlipSheetState
import novi.norbevel.library.sportsbook.SportBookStorage
import org.koin.android.viewmodel.ext.android.viewModel

/**
 * The main screen: the live, pre-live, coupon and bets pages in the nav host under a bottom
 * navigation, with the bet slip over them and the common toolbar above (product menu, search,
 * account menu, quick deposit). It routes the push, deep link and shared bet slip it was started
 * with, the banners' taps and search results, and queues the popups a login asks for.
 */
class HomeScreen : BaseActivity<HomeViewModel>() {

    companion object {
        const val EXTRA_PRESELECTED_CONTENT = "EXTRA_PRESELECTED_CONTENT"
        const val DEEP_LINK_URL = "DEEP_LINK_URL"
    }

    override val viewModel: HomeViewModel by viewModel()

    private val pushViewModel: PushViewModel by viewModel()

    private val transitionViewModel: TransitionViewModel by viewModel()

    private val fireBaseViewModel: FireBaseViewModel by viewModel()

    private val preLivePageViewModel: PreLivePageViewModel by viewModel()

    override var toolbarType: ToolbarType = HomeToolbar()

    private val hgcConformer: HGCPopUpConformer by lazy {
        HGCPopUpConformerImpl(WeakReference(this), userViewModel, FairJobScheduler.shared, transitionViewModel)
    }

    private var searchDisposable: Disposable? = null

    private lateinit var bottomNavigation: BottomNavigationView

    /**
     * False until the extras of the current intent were routed; a new intent routes again.
     */
    private var intentHandled = false

    override fun getLayoutRes(): Int = R.layout.activity_home_screen

    override fun setCoordinators(): Array<CoordinatorTypes> = arrayOf(CoordinatorTypes.USER, CoordinatorTypes.BETSLIP)

    override fun initLayout() {
        viewModel.betSlipViewModel = betSlipViewModel
        val navHost = supportFragmentManager.findFragmentById(R.id.nav_host_container) as? NavHostFragment
            ?: NavHostFragment.create(R.xml.nav_graph).also {
                supportFragmentManager.beginTransaction()
                    .replace(R.id.nav_host_container, it)
                    .setPrimaryNavigationFragment(it)
                    .commitNow()
            }
        val navController = navHost.navController
        bottomNavigation = findViewById<BottomNavigationView>(R.id.bottomNavigation)!!
        // Each tab is a top destination of the graph: selecting it shows that page once, over the
        // start page.
        bottomNavigation.setOnItemSelectedListener { item ->
            if (navController.currentDestination?.id != item.itemId) {
                navController.navigate(
                    item.itemId, null,
                    NavOptions.Builder()
                        .setLaunchSingleTop(true)
                        .setPopUpTo(navController.graph.startDestinationId, false)
                        .build()
                )
            }
            true
        }
        navController.addOnDestinationChangedListener { _, destination, _ ->
            bottomNavigation.menu.findItem(destination.id)?.isChecked = true
        }
        intent.getIntExtra(EXTRA_PRESELECTED_CONTENT, -1).takeIf { it != -1 }?.let { selectContent(it) }
        // The slip opens with the first pick, and a slip with bets comes back once it was closed; a shared slip that
        // replaced it opens it. It lies over the pages, above the bottom navigation.
        betSlipViewModel.observeSheetState(this, Observer { if (it == BetSlipSheetState.OPEN) BetSlipFragment.show(this, R.id.homeContent) })
        betSlipViewModel.observeForceSheetState(this, Observer { if (it == BetSlipSheetState.OPEN) BetSlipFragment.show(this, R.id.homeContent, force = true) })
        initToolbarActions()
        userViewModel.observeUser(this, Observer { response ->
            if (response?.value?.isAuthenticated == true) {
                showUserAlertDialog()
                hgcConformer.showHgcPopUps(response.value ?: return@Observer)
                if (userViewModel.userShowLimits) FairJobScheduler.shared.insertJob(LimitBottomSheetFragment.showAsJob(this,
                    { NoviAccountStorage.shared.showLimits = false }, JobsSpecs.LimitsPopUpDialog.priority, JobsSpecs.LimitsPopUpDialog.pID))
                checkTncsAccess()
            } else {
                FairJobScheduler.shared.clearAllJobs()
                hgcConformer.clearPopUps()
                // A logout ends the login's pop-ups: the next login at this home, which need not pause it, queues its own.
                userPopupDialogUrl = null
                userPopupDialogWelcome = null
            }
        })
        // Posted by a login that asks for a new password, and taken once: the reset screen is left
        // only by changing it or logging out.
        NoviAccountStorage.shared.showResetPassword.observe(this, Observer {
            if (it != true) return@Observer
            NoviAccountStorage.shared.showResetPassword.value = false
            ActivityRouter.goToResetPassword(this)
        })
        fireBaseViewModel.showUpdate.observe(this, Observer { if (it) offerUpdate() })
        fireBaseViewModel.fetchData()
    }

    override fun onPostResume() {
        super.onPostResume()
        userPopupDialogUrl = null
        userPopupDialogWelcome = null
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        intentHandled = false
        intent.getIntExtra(EXTRA_PRESELECTED_CONTENT, -1).takeIf { it != -1 }?.let { selectContent(it) }
    }

    override fun onResume() {
        super.onResume()
        viewModel.observeErrors()
        viewModel.observeDeepLinkScreens(this, Observer { openDeepLinkScreen(it) })
        viewModel.observeShareBetslip(this, Observer { askShareBetSlip(it) })
        // A banner's pages are those of the deep links of the same name.
        viewModel.observeBannersNavigation(this, Observer { banner -> DeepLinkScreen.values().find { it.name == banner.name }?.let { openDeepLinkScreen(it) } })
        searchDisposable = ActivityRouter.searchStream.subscribe {
            when {
                it.isHorseEvent -> ActivityRouter.gotoHorseEventScreen(this, it.id)
                it.isLive -> ActivityRouter.gotoLiveEventScreen(this, it.id)
                else -> ActivityRouter.gotoPreliveEventScreen(this, it.id)
            }
        }
        pushViewModel.pushEventResponse.observe(this, Observer { handleEventDestination()(it) })
        pushViewModel.pushMarketingResponse.observe(this, Observer { handleNotificationDestination(intent.extras)(it) })
        if (!intentHandled) {
            intentHandled = true
            intent.extras?.let { pushViewModel.handle(it) }
            viewModel.handleDeepLinks(intent.getStringExtra(DEEP_LINK_URL))
            // The virtuals filter asked for is set before the pre-live page resumes and shows it.
            if (intent.getStringExtra("EXTRA_PRESELECTED_FILTER_TAB") == FilterModel.FilterEnum.VIRTUAL.tag) preLivePageViewModel.goToVirtualFilterTab()
            // An odd tapped on the widget goes into the slip.
            intent.getStringExtra("widgetCompositeBetKey")?.let { BetSlipManager.toggleBet(it, intent.getDoubleExtra("widgetCompositeBetPriceKey", 0.0)) }
        }
    }

    override fun onPause() {
        super.onPause()
        viewModel.stopObservation(this)
        pushViewModel.clearObservations(this)
        searchDisposable?.dispose()
    }

    override fun render(viewState: ViewState) {
        if (viewState is ViewState.Error && viewState.error is InternalServerError) displayErrorDialog()
    }

    /**
     * Shows the page of the given bottom navigation destination.
     */
    fun selectContent(destinationId: Int) {
        bottomNavigation.selectedItemId = destinationId
    }

    /**
     * Unmarks a virtual sports selection that was removed from the bet slip.
     */
    fun clearVirtualSelection(compositeId: String) {
        (supportFragmentManager.currentNavigationFragment as? PreLivePageFragment)?.clearVirtualSelection(compositeId)
    }

    /**
     * The toolbar's burger opens the product menu and its funds the account menu, both over the
     * screen until back; a guest logs in first for the account menu and the quick deposit.
     */
    private fun initToolbarActions() {
        val toolbar = ViewCommonToolbarBinding.bind(findViewById(R.id.commonToolbar)!!)
        toolbar.toolbar.setNavigationIcon(R.drawable.ic_menu)
        toolbar.toolbar.setNavigationOnClickListener { showOver(ProductMenuFragment()) }
        toolbar.toolbarImgSearch.setOnClickListener { SearchFragment.showSearch(this) }
        toolbar.toolbarFundsCnt.setOnClickListener { afterLogin { showOver(UserMenuFragment()) } }
        toolbar.quickDepositBtn.root.setOnClickListener { afterLogin { ActivityRouter.gotoDeposit(this) } }
    }

    /**
     * After a login in the dialog the action runs once the dialog's dismissal is queued: that pops the dialog's
     * back stack entry with all entries added after it, such as the account menu's.
     */
    private fun afterLogin(action: () -> Unit) {
        if (userViewModel.isAuthenticateUser) action() else LoginFragment.showLogin(this).setFinishLoginSuccessFully { window.decorView.post(action) }
    }

    private fun showOver(menu: Fragment) {
        supportFragmentManager.beginTransaction().add(android.R.id.content, menu).addToBackStack(null).commit()
    }

    private fun openDeepLinkScreen(screen: DeepLinkScreen) {
        when (screen) {
            DeepLinkScreen.LIVE -> selectContent(R.id.livePage)
            DeepLinkScreen.PRELIVE -> selectContent(R.id.preLivePage)
            DeepLinkScreen.COUPON -> selectContent(R.id.couponPage)
            DeepLinkScreen.VIRTUALS -> ActivityRouter.gotoWebViewScreen(this, SportBookStorage.shared.virtuals?.url)
            DeepLinkScreen.OFFERS -> ActivityRouter.gotoWebViewScreen(this, SportBookStorage.shared.promotions?.url)
            DeepLinkScreen.CASINO -> ActivityRouter.goToCasino(this, CasinoNavigationTabs.casino)
            DeepLinkScreen.LIVE_CASINO -> ActivityRouter.goToCasino(this, CasinoNavigationTabs.liveCasino)
            DeepLinkScreen.NOVILEAGUE -> ActivityRouter.gotToNovileague(this)
            DeepLinkScreen.NOVILADIES -> ActivityRouter.goToCasino(this, CasinoNavigationTabs.noviLadies)
        }
    }

    /**
     * Asks before a shared bet slip is added to or replaces the user's own; the shared selections
     * are taken only on confirmation.
     */
    private fun askShareBetSlip(state: ShareBetSlipUserState) {
        val message = if (state == ShareBetSlipUserState.ADD || state == ShareBetSlipUserState.ADD_ALL_DISABLE_BB)
            R.string.share_betslip_add_message else R.string.share_betslip_replace_message
        DialogBuilder(this)
            .addTitle(getString(R.string.betslip_share_title))
            .addMessage(getString(message))
            .addPositiveAction { viewModel.handleShareBetId(state) }
            .addDefaultNegativeAction()
            .create()
            .show()
    }
}
