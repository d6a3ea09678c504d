/*
 * Routes the app between screens and external apps. Most functions build an explicit intent
 * through ActivityRouterBuilder, adding string-keyed extras, an optional request code and
 * sometimes clearStack, then call startIntent with the target activity class. The event and
 * web-fragment routes instead navigate inside the current activity's navigation graph through
 * NavGraphDirections and navigateToAction. Mail, dialer, browser and store routes fire implicit
 * intents directly. Several routes delegate to others: gotoSupportScreen to gotoWebViewScreen,
 * gotoDeposit and goToKyc to gotoAccount, and the event overloads to the graph-based routes. Extra
 * keys are plain string literals, so the receiving screens must read them back with exactly the
 * same spelling.
 */
package norbevel.novi.sportsbook.managers

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import norbevel.novi.betrequestmodule.ui.activities.betrequest.BetRequestFragment
import norbevel.novi.betrequestmodule.ui.models.BetRequestMatchModel
import norbevel.novi.shared_module.SharedSportBookRepository
import norbevel.novi.sportsbook.NavGraphDirections
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.activities.BannedCountryActivity
import norbevel.novi.sportsbook.activities.BannedUserActivity
import norbevel.novi.sportsbook.activities.CasinoActivity
import norbevel.novi.sportsbook.activities.ForgotPasswordActivity
import norbevel.novi.sportsbook.activities.GenericErrorActivity
import norbevel.novi.sportsbook.activities.GiftCharityActivity
import norbevel.novi.sportsbook.activities.HomeScreen
import norbevel.novi.sportsbook.activities.InboxActivity
import norbevel.novi.sportsbook.activities.LocationRequestActivity
import norbevel.novi.sportsbook.activities.LoginActivity
import norbevel.novi.sportsbook.activities.MaintenanceActivity
import norbevel.novi.sportsbook.activities.NovileagueWebActivity
import norbevel.novi.sportsbook.activities.RegistrationActivity
import norbevel.novi.sportsbook.activities.ResetPasswordActivity
import norbevel.novi.sportsbook.activities.SelfExcludeUserActivity
import norbevel.novi.sportsbook.activities.SettingsActivity
import norbevel.novi.sportsbook.activities.SplashActivity
import norbevel.novi.sportsbook.activities.UpdateActivity
import norbevel.novi.sportsbook.activities.UserMenuActivity
import norbevel.novi.sportsbook.activities.WebActionActivity
import norbevel.novi.sportsbook.activities.WebViewActivity
import norbevel.novi.sportsbook.activities.betradio.BetRadioActivity
import norbevel.novi.sportsbook.activities.betradio.BetRadioChatActivity
import norbevel.novi.sportsbook.activities.zendesk.ZenDeskChatActivity
import norbevel.novi.sportsbook.activities.zendesk.ZendeskFormActivity
import norbevel.novi.sportsbook.activities.zendesk.ZendeskRateActivity
import norbevel.novi.sportsbook.activities.zendesk.ZendeskRateSuccesActivity
import norbevel.novi.sportsbook.data_factories.user_acount.UserMenuDataFactory
import norbevel.novi.sportsbook.models.Game
import norbevel.novi.sportsbook.models.HorseGame
import norbevel.novi.sportsbook.models.SearchSelection
import norbevel.novi.sportsbook.models.casino.CasinoNavigationTabs
import norbevel.novi.sportsbook.models.enums.WebViewActionName
import norbevel.novi.sportsbook.models.local.prelive.FilterModel
import norbevel.novi.sportsbook.models.local.prelive.HorseGameModel
import norbevel.novi.sportsbook.ui.viewmodels.activities.UserMenuViewModel
import norbevel.novi.sportsbook.utils.DialogBuilder
import norbevel.novi.sportsbook.utils.customtabs.CustomTabActivityHelper
import norbevel.novi.sportsbook.utils.customtabs.WebviewFallback
import norbevel.novi.sportsbook.utils.extensions.navigateToAction
import com.ixrerex.core.enums.IxrerexCameraPosition
import com.ixrerex.core.enums.IxrerexDataCenter
import com.ixrerex.core.exceptions.PlatformNotSupportedException
import com.ixrerex.nv.NetverifyInitiateCallback
import com.ixrerex.nv.NetverifySDK
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.atomic.AtomicBoolean
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.sportsbook.SportBookStorage

/**
 * As a singleton object, its three mutable fields live for the whole process and are shared by
 * every caller on every thread.
 */
object ActivityRouter {

    /**
     * A PublishSubject replays nothing, so only subscribers attached at the moment of onNext
     * receive a SearchSelection. No code in this object emits to it.
     */
    val searchStream: PublishSubject<SearchSelection> = PublishSubject.create()

    /**
     * Starts true, and AtomicBoolean makes writes visible across threads without locking. Nothing
     * in this object reads or changes it.
     */
    val hasInternetConnection = AtomicBoolean(true)
    private const val TAG = "IxrerexSDK_Netverify"
    /**
     * Holds the instance configured by initializeNetverifySDK, and is reset to null when that
     * setup throws one of the caught exceptions.
     */
    private var netverifySDK: NetverifySDK? = null

    /**
     * Request code passed with SettingsActivity so the caller's result handler can tell the
     * settings result apart from others.
     */
    const val INTENT_SETTINGS = 5555
    const val INBOX_ACTIVITY = 0x00001234 // 4660
    /**
     * The web view routes send this extra as the inverse of keepHistory, so keepHistory = false
     * sends true.
     */
    const val EXTRA_FINISH_PREVIOUS = "ActivityRouter.EXTRA_FINISH_PREVIOUS"

    /**
     * The splash screen and the blocking screens (self exclusion, banned user, banned country,
     * generic error, maintenance, update) call clearStack on the builder before startIntent. The
     * other routes do not.
     */
    fun gotoSplashScreen(activity: FragmentActivity) {
        ActivityRouterBuilder(activity)
            .clearStack()
            .startIntent(SplashActivity::class.java)
    }

    /**
     * Opens HomeScreen carrying deep link and preselection data. When action is given, it is
     * handed to startIntent along with the class.
     */
    fun gotoHomeScreen(
        activity: FragmentActivity,
        preselectedContent: Int = -1,
        eventId: String = "",
        sportId: String = "",
        leaguesIds: String = "",
        destination: String = "",
        webDestination: String = "",
        casinoDestination: String = "",
        casinoUrl: String = "",
        flagState: Int? = null,
        preselectedFilterTab: String? = FilterModel.FilterEnum.ALL.tag,
        deepLinkUrl: String? = null,
        action: String? = null
    ) {
        // Returns at once when the caller is already HomeScreen, so none of the arguments reach
        // the running instance in that case.
        if (activity is HomeScreen)
            return
        // Every key is always written. Empty strings, -1 and 0 stand for "no value", so the
        // receiver never finds a key missing. A null flagState becomes 0. A null filter tab falls
        // back to the ALL tag again here, because a caller can pass null explicitly and bypass the
        // default.
        ActivityRouterBuilder(activity)
            .addBundle(
                "EXTRA_PRESELECTED_CONTENT",
                preselectedContent
            )
            .addBundle(
                "EXTRA_PRESELECTED_FILTER_TAB",
                preselectedFilterTab ?: FilterModel.FilterEnum.ALL.tag
            )
            .addBundle(
                "DEEP_LINK_URL",
                deepLinkUrl ?: ""
            )
            .addBundle(
                "event_id",
                eventId
            )
            .addBundle(
                "sport_id",
                sportId
            )
            .addBundle(
                "leagues_ids",
                leaguesIds
            )
            .addBundle(
                "destination",
                destination
            )
            .addBundle(
                "webdestination",
                webDestination
            )
            .addBundle(
                "casinodestination",
                casinoDestination
            )
            .addBundle(
                "casinourl",
                casinoUrl
            ).addBundle(
                "flagState",
                flagState ?: 0
            )
            .startIntent(HomeScreen::class.java, action)
    }


    /**
     * Opens LoginActivity rather than RegistrationActivity. The tab extra's value is the literal
     * text "LoginActivity.TAB_REGISTER", so the receiver has to compare it as a string.
     */
    fun gotoRegisterScreen(activity: FragmentActivity) {
        ActivityRouterBuilder(activity)
            .addBundle(
                "LoginActivity.INT_TAB",
                "LoginActivity.TAB_REGISTER"
            )
            .startIntent(LoginActivity::class.java)
    }

    /**
     * Opens the separate RegistrationActivity with no extras or request code.
     */
    fun gotToRegistrationScreen(activity: FragmentActivity) {
        ActivityRouterBuilder(activity)
            .startIntent(RegistrationActivity::class.java)
    }

    fun gotoSelfExcludeAccountScreen(activity: FragmentActivity) {
        ActivityRouterBuilder(activity)
            .clearStack()
            .startIntent(SelfExcludeUserActivity::class.java)
    }

    fun gotoBannedUserScreen(activity: FragmentActivity) {
        ActivityRouterBuilder(activity)
            .clearStack()
            .startIntent(BannedUserActivity::class.java)
    }

    fun gotoBannedCountryScreen(activity: FragmentActivity) {
        ActivityRouterBuilder(activity)
            .clearStack()
            .startIntent(BannedCountryActivity::class.java)
    }

    fun goToGenericErrorActivity(activity: FragmentActivity) {
        ActivityRouterBuilder(activity)
            .clearStack()
            .startIntent(GenericErrorActivity::class.java)
    }

    fun gotoMaintenanceScreen(activity: FragmentActivity) {
        ActivityRouterBuilder(activity)
            .clearStack()
            .startIntent(MaintenanceActivity::class.java)
    }

    /**
     * Opens WebViewActivity for a URL and expects a result back under REQUEST_CODE_WEBVIEW.
     * background is forwarded unchanged, with 0 as the default.
     */
    fun gotoWebViewScreen(
        activity: FragmentActivity,
        url: String?,
        showBetslip: Boolean = false,
        keepHistory: Boolean = true,
        handleException: Boolean = true,
        showRgNotificationPopup: Boolean = false,
        background: Int = 0
    ) {
        // A null url ends the call without opening anything. gotoSupportScreen relies on this when
        // no support page is configured.
        if (url == null)
            return
        // Example: keepHistory = false sends ARG_HAS_HISTORY false and EXTRA_FINISH_PREVIOUS true,
        // so the two extras always disagree.
        ActivityRouterBuilder(activity)
            .addBundle(
                "WebViewActivity.ARG_URL",
                url
            )
            .addBundle(
                "WebViewActivity.ARG_BETSLIP",
                showBetslip
            )
            .addBundle(
                "WebViewActivity.ARG_HAS_HISTORY",
                keepHistory
            )
            .addBundle(
                "WebViewActivity.SHOW_RG_NOTIFICATION_POPUP",
                showRgNotificationPopup,
            )
            .addBundle(
                EXTRA_FINISH_PREVIOUS,
                !keepHistory
            )
            .addBundle(
                "WebViewActivity.ARG_HANDLE_EXCEPTIONS",
                handleException
            )
            .addBundle(
                "WebViewActivity.ARG_ADD_BACKGROUND",
                background
            )
            .addRequestCode(WebViewActivity.REQUEST_CODE_WEBVIEW)
            .startIntent(WebViewActivity::class.java)
    }

    /**
     * Sends an action name instead of a URL to WebActionActivity. No request code is set, so no
     * result is expected.
     */
    fun gotoWebViewActionScreen(
        activity: FragmentActivity?,
        action: String?,
        keepHistory: Boolean = true,
        handleException: Boolean = true
    ) {
        // Both a null action and a null activity end the call silently.
        if (action == null || activity == null)
            return

        // The let only rebinds the smart-cast, non-null activity. The extras mirror
        // gotoWebViewScreen except for the URL and the background and popup keys.
        activity
            .let { act ->
                ActivityRouterBuilder(act)
                    .addBundle(
                        "WebViewActivity.ARG_REQUEST_ACTION",
                        action
                    )
                    .addBundle(
                        "WebViewActivity.ARG_HAS_HISTORY",
                        keepHistory
                    )
                    .addBundle(
                        EXTRA_FINISH_PREVIOUS,
                        !keepHistory
                    )
                    .addBundle(
                        "WebViewActivity.ARG_HANDLE_EXCEPTIONS",
                        handleException
                    )
                    .startIntent(WebActionActivity::class.java)
            }
    }

    /**
     * Same WebViewActivity target as gotoWebViewScreen, but it adds ARG_IS_FROM_SELF_EXCLUSION and
     * a separate request code. That lets the caller's result handler tell a self-exclusion page
     * apart from an ordinary web view.
     */
    fun goToWebViewScreenFormSelfExclusion(
        activity: FragmentActivity,
        url: String?,
        showBetslip: Boolean = false,
        keepHistory: Boolean = true,
        handleException: Boolean = true,
        isFromSelfExclusion: Boolean = true
    ) {
        if (url == null)
            return
        ActivityRouterBuilder(activity)
            .addBundle(
                "WebViewActivity.ARG_URL",
                url
            )
            .addBundle(
                "WebViewActivity.ARG_BETSLIP",
                showBetslip
            )
            .addBundle(
                "WebViewActivity.ARG_HAS_HISTORY",
                keepHistory
            )
            .addBundle(
                EXTRA_FINISH_PREVIOUS,
                !keepHistory
            )
            .addBundle(
                "WebViewActivity.ARG_HANDLE_EXCEPTIONS",
                handleException
            )
            .addBundle(
                "WebViewActivity.ARG_IS_FROM_SELF_EXCLUSION",
                isFromSelfExclusion
            )
            .addRequestCode(WebViewActivity.REQUEST_CODE_WEBVIEW_FROM_SELF_EXCLUSION)
            .startIntent(WebViewActivity::class.java)
    }

    /**
     * Uses INBOX_ACTIVITY as the request code, so the caller's result handler can match the inbox
     * result.
     */
    fun gotoInboxActivity(activity: FragmentActivity) {
        ActivityRouterBuilder(activity)
            .addRequestCode(INBOX_ACTIVITY)
            .startIntent(InboxActivity::class.java)
    }

    /**
     * Configures and initiates the shared NetverifySDK instance for document scanning with the
     * given credentials and preselected country. On the caught exceptions it shows the error text
     * in a toast and leaves netverifySDK null.
     */
    private fun initializeNetverifySDK(
        activity: FragmentActivity?,
        apiToken: String,
        apiSecret: String,
        countryCode: String
    ) {
        try { // Make sure the Netverify SDK is available on the current device
            // Both device checks only write a warning to the log. The setup below runs regardless
            // of their outcome.
            if (!NetverifySDK.isSupportedPlatform(activity)) {
                Log.w(TAG, "Device not supported")
            }
            // Make sure device does not run on a rooted OS
            if (NetverifySDK.isRooted(activity!!)) {
                Log.w(TAG, "Device is rooted")
            }
            // The instance is created for the EU data center, and every setting below is applied
            // before initiate is called.
            netverifySDK = NetverifySDK
                .create(
                    activity,
                    apiToken,
                    apiSecret,
                    IxrerexDataCenter.EU
                )
            netverifySDK?.setEnableVerification(true)
            // Set preselected country
            netverifySDK?.setPreselectedCountry(countryCode)
            // Identity verification is switched off while document verification stays on.
            netverifySDK?.setEnableIdentityVerification(false)
            // Use the back camera
            netverifySDK?.setCameraPosition(IxrerexCameraPosition.BACK)
            // Enable data extraction of ID document on mobile
            netverifySDK?.setDataExtractionOnMobileOnly(true)
            // initiate is called last, after all settings, and its outcome is reported to this
            // callback rather than returned.
            netverifySDK?.initiate(object : NetverifyInitiateCallback {
                override fun onNetverifyInitiateSuccess() {
                }

                override fun onNetverifyInitiateError(
                    errorCode: String,
                    errorMessage: String,
                    retryPossible: Boolean
                ) {
                }
            })

        } catch (e: PlatformNotSupportedException) {
            // The error is logged, its message is shown in a long toast, and the field is cleared
            // so no previously created instance stays in use.
            Log.e(TAG, "Error in initializeNetverifySDK: ", e)
            Toast.makeText(activity!!.applicationContext, e.message, Toast.LENGTH_LONG)
                .show()
            netverifySDK = null
        } catch (e: NullPointerException) {
            Log.e(TAG, "Error in initializeNetverifySDK: ", e)
            Toast.makeText(activity!!.applicationContext, e.message, Toast.LENGTH_LONG)
                .show()
            netverifySDK = null
        }
    }

    /**
     * Fires an implicit VIEW intent and lets the system pick the handler. No flags are set and
     * nothing is caught, so a missing handler throws to the caller.
     */
    fun gotoBrowser(context: Context, url: String) {
        val browserIntent = Intent(Intent.ACTION_VIEW)
        browserIntent.data = Uri.parse(url)
        context.startActivity(browserIntent)
    }

    /* Novileague */
    fun gotToNovileague(activity: FragmentActivity) {
        // Reuses the request-action extra key of the web view screens, with the NOVILEAGUE action
        // name as its value.
        ActivityRouterBuilder(activity)
            .addBundle(
                "WebViewActivity.ARG_REQUEST_ACTION",
                WebViewActionName.NOVILEAGUE.action
            )
            .startIntent(NovileagueWebActivity::class.java)
    }

    /* Chrome Tabs */
    fun gotoChromeTabs(activity: FragmentActivity, url: String) {
        // The custom tab toolbar takes the app's colorPrimary, resolved against the activity's
        // theme through ContextCompat.
        val customTabsIntent: CustomTabsIntent =
            CustomTabsIntent.Builder()
                .setToolbarColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.colorPrimary
                    )
                )
                .build()
        val uri = Uri.parse(url)
        // WebviewFallback is handed to CustomTabActivityHelper as the fallback object for opening
        // the URI.
        CustomTabActivityHelper.openCustomTab(
            activity,
            customTabsIntent,
            uri,
            WebviewFallback()
        )
    }

    /**
     * Started with INTENT_SETTINGS so the caller can react when settings return a result.
     */
    fun gotoSettingsScreen(activity: FragmentActivity) {
        ActivityRouterBuilder(activity)
            .addRequestCode(INTENT_SETTINGS)
            .startIntent(SettingsActivity::class.java)
    }

    /**
     * The support URL comes from the stored account configuration. A null at any step of the chain
     * gives null, and gotoWebViewScreen then does nothing.
     */
    fun gotoSupportScreen(activity: FragmentActivity) {
        val support =
            NoviAccountStorage
                .shared
                .configuration
                ?.infoPages
                ?.support
        gotoWebViewScreen(activity, support)
    }


    /**
     * Opens LocationRequestActivity with no extras and no request code.
     */
    fun gotoLocationRequestActivity(activity: FragmentActivity) {
        ActivityRouterBuilder(activity)
            .startIntent(LocationRequestActivity::class.java)
    }

    fun gotoChatForm(activity: FragmentActivity) {
        ActivityRouterBuilder(activity)
            .startIntent(ZendeskFormActivity::class.java)
    }

    /**
     * Shows BetRequestFragment on the given activity instead of starting an activity. A null model
     * is passed through as is.
     */
    fun gotoBetRequestForm(
        activity: FragmentActivity,
        betRequestMatchModel: BetRequestMatchModel? = null
    ) {
        BetRequestFragment.show(
            activity,
            betRequestMatchModel = betRequestMatchModel
        )
    }

    /**
     * The caller supplies the request code, and the email, username and department extras go to
     * the chat screen unchanged.
     */
    fun gotoChat(
        email: String,
        userName: String,
        department: String,
        activity: FragmentActivity,
        requestCode: Int
    ) {
        ActivityRouterBuilder(activity)
            .addBundle(
                "email",
                email
            )
            .addBundle(
                "username",
                userName
            )
            .addBundle(
                "department",
                department
            )
            .addRequestCode(requestCode)
            .startIntent(ZenDeskChatActivity::class.java)
    }

    /**
     * Same extras and caller-supplied request code as gotoChat, but targets BetRadioChatActivity.
     */
    fun gotoBetRadioChat(
        email: String,
        userName: String,
        department: String,
        activity: FragmentActivity,
        requestCode: Int
    ) {
        ActivityRouterBuilder(activity)
            .addBundle(
                "email",
                email
            )
            .addBundle(
                "username",
                userName
            )
            .addBundle(
                "department",
                department
            )
            .addRequestCode(requestCode)
            .startIntent(BetRadioChatActivity::class.java)
    }

    /**
     * The caller supplies the request code, so the rating result comes back to the caller's own
     * handler.
     */
    fun gotoRateActivity(activity: FragmentActivity, requestCode: Int) {
        ActivityRouterBuilder(activity)
            .addRequestCode(requestCode)
            .startIntent(ZendeskRateActivity::class.java)
    }

    /**
     * Opens the rating confirmation screen without a request code, so no result is expected.
     */
    fun gotoSuccessRate(activity: FragmentActivity) {
        ActivityRouterBuilder(activity)
            .startIntent(ZendeskRateSuccesActivity::class.java)
    }

    fun gotoUpdateScreen(activity: FragmentActivity) {
        ActivityRouterBuilder(activity)
            .clearStack()
            .startIntent(UpdateActivity::class.java)
    }

    /**
     * Negative ids are rejected, and any other id goes to the horse racing event page.
     */
    fun gotoEventScreen(activity: FragmentActivity, event: HorseGame) {
        if (event.id < 0)
            return
        gotoHorseRacingEventScreen(activity, event.id)
    }

    /**
     * Handles a nullable HorseGameModel using eventBetContextId as the event id.
     */
    fun gotoEventScreen(activity: FragmentActivity, event: HorseGameModel?) {
        if (event == null)
            return
        // A null eventBetContextId is treated as -1, so it is rejected like any negative id.
        // Example: null returns here, while 42 navigates to horse event 42.
        if ((event.eventBetContextId
                ?: -1) < 0
        )
            return
        // The let repeats the null check so the value can be passed as a non-null Int.
        event.eventBetContextId?.let { gotoHorseRacingEventScreen(activity, it) }
    }
    /**
     * Takes a raw event id, and negative values are ignored.
     */
    fun gotoHorseEventScreen(activity: FragmentActivity, event: Int) {
        if (event < 0)
            return
        gotoHorseRacingEventScreen(activity, event)
    }

    /**
     * Picks the event page by kind. Horse racing is checked first, whatever isLive says; other
     * games go to the live or the prelive page.
     */
    fun gotoEventScreen(activity: FragmentActivity, event: Game) {
        if (event.id < 0) {
            return
        }
        // Negative ids have already returned above, so only valid ids reach this branch selection.
        if (SharedSportBookRepository.isHorseRacing(event.league)) {
            // Get league id of horse racing sport
            SportBookStorage.shared.preliveMenu?.items
                ?.find {
                    SharedSportBookRepository.isHorseRacing(it.sysname)
                }
                ?.let {
                    gotoHorseRacingEventScreen(activity, event.id)

                }
        } else if (event.isLive) {
            // Example: a football game with isLive = true and id 7 opens the live event page for
            // 7, and the same game with isLive = false opens the prelive page.
            gotoLiveEventScreen(activity, event.id)
        } else if (!event.isLive) {
            gotoPreliveEventScreen(activity, event.id)
        }
    }



    /**
     * Navigates with a global action of the navigation graph in the current activity instead of
     * starting a new activity.
     */
    fun gotoLiveEventScreen(activity: FragmentActivity, event: Int) {
        val action =
            NavGraphDirections.actionGlobalLivePageEvent(event)
        activity.navigateToAction(action)
    }

    fun gotoPreliveEventScreen(activity: FragmentActivity, event: Int) {
        val action =
            NavGraphDirections.actionGlobalPreLiveEventFragment(event)
        activity.navigateToAction(action)
    }


    /**
     * Private, so outside callers must go through the overloads and gotoHorseEventScreen, which
     * reject negative ids first.
     */
    private fun gotoHorseRacingEventScreen(activity: FragmentActivity, event: Int) {
        val action =
            NavGraphDirections.actionGlobalHorseEvent(event)
        activity.navigateToAction(action)
    }

    /**
     * A null url ends the call, and otherwise the URL is passed as the argument of the global web
     * fragment action.
     */
    fun gotoWebFragmentScreen(activity: FragmentActivity, url: String?) {
        if (url == null)
            return
        val action = NavGraphDirections.actionGlobalWebFragment(url)
        activity.navigateToAction(action)
    }

    fun gotoForgotPasswordScreen(activity: FragmentActivity) {
        ActivityRouterBuilder(activity)
            .startIntent(ForgotPasswordActivity::class.java)
    }

    /**
     * Int.MIN_VALUE is the "no request code" marker. When it is used, promoUrl is ignored and the
     * login screen opens plainly.
     */
    fun gotoLoginScreen(
        activity: FragmentActivity,
        requestCode: Int = Int.MIN_VALUE,
        promoUrl: String? = null
    ) {
        if (requestCode == Int.MIN_VALUE) {
            ActivityRouterBuilder(activity)
                .startIntent(LoginActivity::class.java)
        } else {
            // TextUtils.isEmpty is true for both null and "", so promoUrl = "" behaves like no
            // promo.
            if (TextUtils.isEmpty(promoUrl)) {
                ActivityRouterBuilder(activity)
                    .addRequestCode(requestCode)
                    .startIntent(LoginActivity::class.java)
            } else {
                // The isEmpty check above guarantees promoUrl is non-null here. Example:
                // requestCode 10 with a non-empty promoUrl sends it as EXTRA_HEADLINE along with
                // request code 10.
                ActivityRouterBuilder(activity)
                    .addRequestCode(requestCode)
                    .addBundle(
                        "EXTRA_HEADLINE",
                        promoUrl!!
                    )
                    .startIntent(LoginActivity::class.java)
            }
        }
    }

    /**
     * Opens the account screen on the Deposit tab with the Default selection.
     */
    fun gotoDeposit(activity: FragmentActivity) {
        gotoAccount(
            activity,
            UserMenuViewModel.MenuFragmentTypes.Deposit
        )
    }

    /**
     * Opens a mail composer addressed to the given recipient. Any failure, such as no app handling
     * the intent, is reported to ErrorTracker instead of being thrown.
     */
    fun gotoSendMailPage(activity: FragmentActivity, mailto: String) {
        try {
            var address = mailto
            // Strips the scheme prefix, which is 7 characters long. Example: "mailto:xyz" becomes
            // "xyz", and a value without the prefix is kept as is.
            if (address.startsWith("mailto:")) {
                address = address.substring(7)
            }
            val sendIntent =
                Intent(
                    Intent.ACTION_SENDTO
                )
            // The data is a bare "mailto:" so only mail apps match ACTION_SENDTO. The recipient
            // travels in EXTRA_EMAIL, which takes an array.
            sendIntent.data =
                Uri.parse("mailto:")
            sendIntent.putExtra(
                Intent.EXTRA_EMAIL,
                arrayOf(address)
            )
            activity.startActivity(sendIntent)
        } catch (ex: Exception) {
            ErrorTracker.send(
                LogTypes.ERROR,
                ActivityRouterBuilder::class.java.simpleName,
                exception = ex
            )
        }
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in and places no call. The number
     * is inserted into the tel: URI unchanged.
     */
    fun gotoMakeCall(activity: FragmentActivity, phoneNumber: String) {
        try {
            val callIntent =
                Intent(
                    Intent.ACTION_DIAL,
                    Uri.parse("tel:$phoneNumber")
                )
            activity.startActivity(callIntent)
        } catch (ex: Exception) {
            ErrorTracker.send(
                LogTypes.ERROR,
                ActivityRouterBuilder::class.java.simpleName,
                exception = ex
            )
        }
    }

    /**
     * Starts a call in the external client app, or opens its store page when the package is
     * missing. Failures are reported to ErrorTracker.
     */
    fun gotoSkypePage(activity: FragmentActivity, skypeName: String) {
        try {
            val isSkypeInstalled =
                isSkypeClientInstalled(activity)
            if (!isSkypeInstalled) {
                goToMarket(activity)
                return
            }
            // getLaunchIntentForPackage returns null when the package has no launchable activity.
            // The ?. calls then leave the intent unset.
            val sendIntent =
                activity.packageManager
                    ?.getLaunchIntentForPackage(
                        "com.skype.raider"
                    )
            // Turns the launch intent into a VIEW intent carrying a call URI for skypeName, in a
            // new task.
            sendIntent?.data =
                Uri.parse("skype:$skypeName?call")
            sendIntent?.flags =
                Intent.FLAG_ACTIVITY_NEW_TASK
            sendIntent?.action =
                Intent.ACTION_VIEW
            activity.startActivity(sendIntent)
        } catch (ex: Exception) {
            ErrorTracker.send(
                LogTypes.ERROR,
                ActivityRouterBuilder::class.java.simpleName,
                exception = ex
            )
        }
    }

    /**
     * Reports whether the client package is installed: getPackageInfo throws NameNotFoundException
     * when it is absent, which maps to false.
     */
    fun isSkypeClientInstalled(
        myContext: Context
    ): Boolean {
        val myPackageMgr =
            myContext.packageManager
        try {
            myPackageMgr.getPackageInfo(
                "com.skype.raider",
                PackageManager.GET_ACTIVITIES
            )
        } catch (e: PackageManager.NameNotFoundException) {
            return false
        }
        return true
    }

    /**
     * Opens the store page of the client package through a market: URI. FLAG_ACTIVITY_NEW_TASK
     * lets a non-activity context start it. Nothing is caught here, so a missing store app throws
     * to the caller.
     */
    fun goToMarket(myContext: Context) {
        val uri = Uri.parse(
            "market://details?id=com.skype.raider"
        )
        val myAppLinkToMarket = Intent(
            Intent.ACTION_VIEW,
            uri
        )
        myAppLinkToMarket.flags =
            Intent.FLAG_ACTIVITY_NEW_TASK
        myContext.startActivity(myAppLinkToMarket)
    }

    /**
     * Opens BetRadioActivity with no extras.
     */
    fun goToBetRadio(activity: FragmentActivity) {
        ActivityRouterBuilder(activity)
            .startIntent(BetRadioActivity::class.java)
    }

    /**
     * Builds the "login required" dialog but does not show it; the caller must call show on the
     * returned AlertDialog. onNext runs when the positive login button is pressed.
     */
    fun showNoLoginAlert(context: FragmentActivity, onNext: () -> Unit): AlertDialog {
        val title = context.getString(R.string.dialog_unauthorized_title)
        val message = context.getString(R.string.dialog_unauthorized_message)
        val button = context.getString(R.string.dialog_unauthorized_button_login)
        return DialogBuilder(context)
            .addTitle(title)
            .addMessage(message)
            .addPositiveAction(
                button
            ) { onNext() }
            .create()
    }

    fun goToResetPassword(activity: FragmentActivity) {
        ActivityRouterBuilder(activity)
            .startIntent(ResetPasswordActivity::class.java)
    }

    /**
     * Opens UserMenuActivity on a tab. Both the tab and the selection are sent as enum names, so
     * the receiver must parse them with the same enum types.
     */
    fun gotoAccount(
        activity: FragmentActivity,
        tab: UserMenuViewModel.MenuFragmentTypes,
        typeOfList: UserMenuDataFactory.ListOfTabs? = null
    ) {
        // Example: a null typeOfList sends "Default", while OnlyKyc sends "OnlyKyc".
        val selection = typeOfList?.name ?: UserMenuDataFactory.ListOfTabs.Default.name
        ActivityRouterBuilder(activity)
            .addBundle("UserMenuActivity.TAB", tab.name)
            .addBundle("UserMenuActivity.SELECTION", selection)
            .startIntent(UserMenuActivity::class.java)
    }

    /**
     * Opens UserMenuActivity without tab or selection extras, leaving the choice to the screen
     * itself.
     */
    fun gotoUserMenuActivity(activity: FragmentActivity) {
        ActivityRouterBuilder(activity).startIntent(UserMenuActivity::class.java)
    }

    /**
     * Does nothing when url is null, and nothing is started when context is null.
     * FLAG_ACTIVITY_NEW_TASK allows a non-activity context such as the application context.
     */
    fun gotToBrowserCasino(context: Context?, url: String?) {
        if (url == null)
            return
        val browserIntent = Intent(Intent.ACTION_VIEW)
        browserIntent.data = Uri.parse(url)
        browserIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context?.startActivity(browserIntent)
    }

    fun goToGiftCharity(activity: FragmentActivity) {
        ActivityRouterBuilder(activity)
            .startIntent(GiftCharityActivity::class.java)
    }

    /**
     * The casino routes all open CasinoActivity, each with a different key: TAB, URL, GAME, or TAB
     * together with ACTION_URL.
     */
    fun goToCasino(activity: FragmentActivity, tab: CasinoNavigationTabs) {
        ActivityRouterBuilder(activity)
            .addBundle("CasinoActivity.TAB", tab.name)
            .startIntent(CasinoActivity::class.java)
    }

    fun goToCasinoUrl(activity: FragmentActivity, url: String) {
        ActivityRouterBuilder(activity)
            .addBundle("CasinoActivity.URL", url)
            .startIntent(CasinoActivity::class.java)
    }

    fun goToCasinoActionUrl(
        activity: FragmentActivity,
        url: String,
        tab: CasinoNavigationTabs
    ) {
        ActivityRouterBuilder(activity)
            .addBundle("CasinoActivity.TAB", tab.name)
            .addBundle("CasinoActivity.ACTION_URL", url)
            .startIntent(CasinoActivity::class.java)
    }

    fun goToCasinoGame(activity: FragmentActivity, url: String) {
        ActivityRouterBuilder(activity)
            .addBundle("CasinoActivity.GAME", url)
            .startIntent(CasinoActivity::class.java)
    }

    /**
     * Same as gotoWebViewScreen but adds ARG_IS_FROM_WITHDRAW, a fixed BackGroundChange = true and
     * a separate request code. That lets the caller's result handler recognise a return from the
     * withdraw page.
     */
    fun goToWebViewWithdrawAction(
        activity: FragmentActivity,
        url: String?,
        showBetslip: Boolean = false,
        keepHistory: Boolean = true,
        handleException: Boolean = true,
        isFromWithDraw: Boolean = true,
        showRgNotificationPopup: Boolean = false
    ) {
        if (url == null)
            return
        ActivityRouterBuilder(activity)
            .addBundle(
                "WebViewActivity.ARG_URL",
                url
            )
            .addBundle(
                "WebViewActivity.ARG_BETSLIP",
                showBetslip
            )
            .addBundle(
                "WebViewActivity.ARG_HAS_HISTORY",
                keepHistory
            )
            .addBundle(
                "WebViewActivity.SHOW_RG_NOTIFICATION_POPUP",
                showRgNotificationPopup
            )
            .addBundle(
                EXTRA_FINISH_PREVIOUS,
                !keepHistory
            )
            .addBundle(
                "WebViewActivity.ARG_HANDLE_EXCEPTIONS",
                handleException
            )
            .addBundle(
                "WebViewActivity.ARG_IS_FROM_WITHDRAW",
                isFromWithDraw
            )
            .addBundle(
                "WebViewActivity.BackGroundChange",
                true
            )
            .addRequestCode(WebViewActivity.REQUEST_CODE_WEBVIEW_FROM_WITHHDRAW)
            .startIntent(WebViewActivity::class.java)
    }

    /**
     * Opens the account screen on the KYC tab with the OnlyKyc selection.
     */
    fun goToKyc(activity: FragmentActivity) {
        gotoAccount(
            activity,
            UserMenuViewModel.MenuFragmentTypes.KYC,
            UserMenuDataFactory.ListOfTabs.OnlyKyc
        )
    }
}
