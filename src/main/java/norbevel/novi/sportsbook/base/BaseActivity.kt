package norbevel.novi.sportsbook.base

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.Network
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import norbevel.novi.sportsbook.Jobs.JobsSpecs
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.activities.chatJobWrapper
import norbevel.novi.sportsbook.activities.goDepositJobWrapper
import norbevel.novi.sportsbook.activities.goToEmailJobWrapper
import norbevel.novi.sportsbook.activities.kycJobWrapper
import norbevel.novi.sportsbook.dialogs.UserPopUpDialogWelcome
import norbevel.novi.sportsbook.dialogs.UserPopUpDialogWelcomeNextStep
import norbevel.novi.sportsbook.fragments.BetSlipFragment
import norbevel.novi.sportsbook.fragments.compose.TermsAndConditionsFragment
import norbevel.novi.sportsbook.managers.ActivityRouter
import norbevel.novi.sportsbook.managers.LocaleHelper
import norbevel.novi.sportsbook.ui.viewmodels.BetSlipViewModel
import norbevel.novi.sportsbook.ui.viewmodels.UserViewModel
import norbevel.novi.sportsbook.utils.DialogBuilder
import novi.norbevel.library.ExceptionsCode
import novi.norbevel.library.JobManager.FairJobScheduler
import novi.norbevel.library.JobManager.JobWrapper
import novi.norbevel.library.ServerException
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.account.controllers.GeolocController
import novi.norbevel.library.account.models.GenericUserModel
import novi.norbevel.library.models.Response
import novi.norbevel.library.streamErrors
import novi.norbevel.library.sportsbook.NoviException
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel

/**
 * Base of the app's screens. It sets the content from binding or getLayoutRes, sets up the
 * toolbar, renders the view model's states while resumed, starts the shared models the screen
 * asks for in setCoordinators, reports connectivity changes and sends the server's gatekeeping
 * errors (maintenance, banned country or user, forced update, location) to their screens; an
 * optional update is offered. Screens that follow the login queue its popups (welcome, terms).
 */
abstract class BaseActivity<VM : BaseViewModel> : AppCompatActivity() {

    abstract val viewModel: VM

    /**
     * Screens that inflate a view binding return it here; the others give getLayoutRes.
     */
    open val binding: ViewBinding? = null

    open var toolbarType: ToolbarType = SimpleToolbar()

    @get:JvmName("userViewModelValue")
    val userViewModel: UserViewModel by viewModel()

    protected val betSlipViewModel: BetSlipViewModel by viewModel()

    private val renderObserver = Observer<ViewState> { render(it) }

    private val userObserver = Observer<Response<GenericUserModel>?> { updateFunds() }

    private val fundsObserver = Observer<Boolean> { updateFunds() }

    private var errorsDisposable: Disposable? = null

    private var networkCallback: ConnectivityManager.NetworkCallback? = null

    private val geolocController: GeolocController by inject()

    /**
     * Set when the site asked for the device's location (the location request screen opened);
     * the location is sent once this screen is back with the permission.
     */
    private var locationAsked = false

    protected var userPopupDialogUrl: TermsAndConditionsFragment? = null

    protected var userPopupDialogWelcome: UserPopUpDialogWelcome? = null

    fun getUserViewModel(): UserViewModel = userViewModel

    @LayoutRes
    open fun getLayoutRes(): Int = 0

    abstract fun initLayout()

    abstract fun render(viewState: ViewState)

    private var coordinatorTypes: Array<CoordinatorTypes> = emptyArray()

    /**
     * Shared models this screen starts while resumed: those given to setupCoordinators unless
     * the screen overrides it.
     */
    open fun setCoordinators(): Array<CoordinatorTypes> = coordinatorTypes

    /**
     * Sets the shared models this screen starts while resumed; called before onResume.
     */
    fun setupCoordinators(coordinators: Array<CoordinatorTypes>) {
        coordinatorTypes = coordinators
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleHelper.setLocale(base, NoviAccountStorage.shared.currentLocale))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding?.let { setContentView(it.root) } ?: setContentView(getLayoutRes())
        initToolbar()
        initLayout()
    }

    override fun onResume() {
        super.onResume()
        viewModel.observe(this, renderObserver)
        observeStreamErrors()
        registerConnectivity()
        // Another screen's pause (its user model's stopObservation) leaves the account hub's channels, this screen's too:
        // they are joined again, and the funds are fetched, as a FundsChanged missed meanwhile would have had them fetched.
        // The session's 10-minute refresh, which this screen's own stopObservation (the casino's pause) cancels, starts again.
        userViewModel.user?.takeIf { it.isAuthenticated == true }?.let {
            userViewModel.observeAccountState(it.data)
            userViewModel.fetchUserFunds()
            userViewModel.resetCountDownTimer()
        }
        val coordinators = setCoordinators()
        if (CoordinatorTypes.USER in coordinators) {
            // A login that another screen ended (a logout or self-exclusion there) leaves this screen's user stream,
            // which its login dialog would read as a new login; the guest session that screen fetches reaches only its own,
            // as does the one the splash screen fetches after a refused auto-login, which opens this screen with no session.
            if (userViewModel.streamCurrentUser.value?.value?.isAuthenticated == true && !userViewModel.isAuthenticateUser) {
                userViewModel.streamCurrentUser.value = null
                userViewModel.fetchSession { }
            } else if (userViewModel.user == null) userViewModel.fetchSession { }
            userViewModel.observeUserAndFundsChange(this, userObserver, fundsObserver)
            updateFunds()
        }
        if (CoordinatorTypes.BETSLIP in coordinators) betSlipViewModel.initializeBetslipManager()
        if (locationAsked && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
            == PackageManager.PERMISSION_GRANTED) sendLocation()
    }

    override fun onPause() {
        super.onPause()
        errorsDisposable?.dispose()
        unregisterConnectivity()
        if (CoordinatorTypes.BETSLIP in setCoordinators()) betSlipViewModel.disposeBetSlipManager()
    }

    open fun onConnectionEstablished() {}

    open fun onConnectionLost() {}

    /**
     * An auto-login that failed leaves the user logged out, without the stored credentials.
     */
    open fun handleAutoLoginError() {
        userViewModel.silentLogout(true)
    }

    /**
     * Shows or removes the bet slip over the screen.
     */
    fun hideShowBetSlip(show: Boolean) {
        if (show) BetSlipFragment.show(this) else BetSlipFragment.hide(this)
    }

    /**
     * Sets up the screen's drawer: with no drawer content the drawer stays closed and cannot be
     * swiped open.
     */
    fun setDrawer(drawerLayout: DrawerLayout, drawerContent: View?) {
        drawerLayout.setDrawerLockMode(
            if (drawerContent == null) DrawerLayout.LOCK_MODE_LOCKED_CLOSED else DrawerLayout.LOCK_MODE_UNLOCKED
        )
    }

    fun displayErrorDialog() {
        DialogBuilder(this)
            .addMessage(getString(R.string.message_something_went_wrong))
            .addDefaultPositiveAction()
            .create()
            .show()
    }

    /**
     * Offers the newer version of the app: the update screen opens on the user's choice.
     */
    fun offerUpdate() {
        DialogBuilder(this)
            .addMessage(getString(R.string.update_app_new_version_message))
            .addPositiveAction(getString(R.string.update_app_new_version_button)) { ActivityRouter.gotoUpdateScreen(this) }
            .addDefaultNegativeAction()
            .create()
            .show()
    }

    /**
     * Queues the terms to accept when the session has an access token and the login named popups
     * to open; the queue starts now and again once the terms are in it.
     */
    protected fun checkTncsAccess() {
        userViewModel.fetchSessionAccessToken { token ->
            if (token?.accessToken == null ||
                userPopupDialogUrl != null ||
                NoviAccountStorage.shared.openUserPopUps == null) return@fetchSessionAccessToken
            userPopupDialogUrl = TermsAndConditionsFragment.show(this)
            FairJobScheduler.shared.insertJob(userPopupDialogUrl!!)
            FairJobScheduler.shared.fireJobs()   // the token comes after the queue was started
        }
        FairJobScheduler.shared.fireJobs()
    }

    /**
     * Queues the welcome popup for a user who has not deposited; the step chosen in it runs before
     * the rest of the queue.
     */
    protected fun showUserAlertDialog() {
        if (userPopupDialogWelcome != null) {
            return
        }
        if (!NoviAccountStorage.shared.showNoDepositors) {
            return
        }
        userPopupDialogWelcome =
            UserPopUpDialogWelcome.show(this) { navigation ->
                when (navigation) {
                    UserPopUpDialogWelcomeNextStep.Chat -> FairJobScheduler.shared.interruptJob(
                        JobWrapper(0, JobsSpecs.ZendeskFormActivity.pID) { chatJobWrapper(this) }
                    )
                    UserPopUpDialogWelcomeNextStep.SendEmail -> FairJobScheduler.shared.interruptJob(
                        JobWrapper(0, 342) { goToEmailJobWrapper(this) }
                    )
                    UserPopUpDialogWelcomeNextStep.Kyc -> FairJobScheduler.shared.interruptJob(
                        JobWrapper(0, JobsSpecs.KycActivity.pID) { kycJobWrapper(this) }
                    )
                    UserPopUpDialogWelcomeNextStep.Deposit -> FairJobScheduler.shared.interruptJob(
                        JobWrapper(0, JobsSpecs.WebViewActivity.pID) { goDepositJobWrapper(this) }
                    )
                    UserPopUpDialogWelcomeNextStep.Close -> {}
                }
            }
        FairJobScheduler.shared.insertJob(userPopupDialogWelcome!!)
    }

    private fun initToolbar() {
        findViewById<View>(R.id.toolbarCloseBtn)?.setOnClickListener { onBackPressed() }
        findViewById<View>(R.id.toolbarCloseBtn)?.visibility = if (toolbarType is HomeToolbar) View.GONE else View.VISIBLE
        findViewById<View>(R.id.toolbarFundsCnt)?.visibility =
            if (toolbarType.showsFunds) View.VISIBLE else View.GONE
    }

    private fun updateFunds() {
        if (!toolbarType.showsFunds) return
        findViewById<TextView>(R.id.toolbarTxtFunds)?.text = userViewModel.getUserFunds()
    }

    /**
     * Routes the errors that close the app to a gatekeeping screen. The other errors are left to
     * the view models.
     */
    private fun observeStreamErrors() {
        errorsDisposable?.dispose()
        errorsDisposable = streamErrors.subscribe { notification ->
            val code = when (val error = notification.value) {
                is ServerException -> error.code
                is NoviException -> error.code
                else -> null
            }
            runOnUiThread {
                when (code) {
                    ExceptionsCode.MAINTANCE.code -> ActivityRouter.gotoMaintenanceScreen(this)
                    ExceptionsCode.BANNEDCOUNTRY.code -> ActivityRouter.gotoBannedCountryScreen(this)
                    ExceptionsCode.ACCOUNTLOCKED.code -> ActivityRouter.gotoBannedUserScreen(this)
                    ExceptionsCode.INACTIVEACCOUNT.code -> ActivityRouter.gotoSelfExcludeAccountScreen(this)
                    ExceptionsCode.FORCEUPDATE.code -> ActivityRouter.gotoUpdateScreen(this)
                    ExceptionsCode.SHOFTUPDATE.code -> offerUpdate()
                    ExceptionsCode.LOCATIONNOTFOUND.code -> {
                        locationAsked = true
                        ActivityRouter.gotoLocationRequestActivity(this)
                    }
                }
            }
        }
    }

    /**
     * Posts the device's last known location to the site, which answers whether it lies inside the
     * country's limits: outside, the banned country screen opens; inside, the screen goes on. With
     * no known location nothing is sent, and the site asks again.
     */
    @SuppressLint("MissingPermission")
    private fun sendLocation() {
        locationAsked = false
        val location = (getSystemService(Context.LOCATION_SERVICE) as LocationManager)
            .getLastKnownLocation(LocationManager.GPS_PROVIDER) ?: return
        geolocController.response.take(1).observeOn(AndroidSchedulers.mainThread()).subscribe {
            if (!it.insideCountryLimits) ActivityRouter.gotoBannedCountryScreen(this)
        }
        geolocController.initRequest(location.latitude, location.longitude)
        geolocController.fetchData()
    }

    private fun registerConnectivity() {
        val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        if (connectivityManager.activeNetwork == null) onConnectionLost()
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                runOnUiThread { onConnectionEstablished() }
            }

            override fun onLost(network: Network) {
                runOnUiThread { onConnectionLost() }
            }
        }
        connectivityManager.registerDefaultNetworkCallback(callback)
        networkCallback = callback
    }

    private fun unregisterConnectivity() {
        val callback = networkCallback ?: return
        (getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).unregisterNetworkCallback(callback)
        networkCallback = null
    }
}
