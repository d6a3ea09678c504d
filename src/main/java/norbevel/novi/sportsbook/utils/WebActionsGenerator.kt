/*
 * Turns action names sent from web content into deferred navigation, account and tracking commands
 * for the Android app. WebActionsGenerator holds the WebView, the user view model, optional
 * analytics trackers and the JSON payload of one action. getAction maps a name to a lambda that
 * reads that payload only when it is invoked. Most lambdas resolve a FragmentActivity from the
 * WebView's context through runIfFragmentActivity and pass it to a navigation helper, so they do
 * nothing when the context is not such an activity. Relative links are joined to the configured
 * webview base link, and the redirect and internal-link actions branch on login state or URL text
 * before navigating.
 */
package norbevel.novi.sportsbook.utils

import norbevel.novi.sportsbook.utils.extensions.pairConditionedCurriedChain
import norbevel.novi.sportsbook.utils.extensions.mySelf
import norbevel.novi.sportsbook.utils.extensions.myOpposite
import android.net.Uri
import android.text.TextUtils
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.activities.HomeScreen
import norbevel.novi.sportsbook.dialogs.LoginFragment
import norbevel.novi.sportsbook.managers.ActivityRouter
import norbevel.novi.sportsbook.managers.AnalyticsTracker
import norbevel.novi.sportsbook.managers.EVENTS
import norbevel.novi.sportsbook.managers.NoviAnalytics
import norbevel.novi.sportsbook.storage.LocalStorage
import norbevel.novi.sportsbook.ui.viewmodels.UserViewModel
import com.google.android.material.snackbar.Snackbar
import com.google.gson.JsonObject
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.managers.BetSlipManager
import android.content.Context
import android.view.ContextThemeWrapper

/**
 * One instance serves one action payload: actionObject is fixed at construction, so a different
 * payload needs a new generator. closeAction is a var and is read only when the close or skip
 * lambda runs, so reassigning it before invocation changes what closing does. actionOpenEvent and
 * pokerAction default to null, and their actions then skip the callback.
 */
class WebActionsGenerator(
    internal val webView: WebView,
    internal val userViewModel: UserViewModel,
    private val analyticsTracker: NoviAnalytics?,
    private val analyticsTrackerAppsFlyer: AnalyticsTracker?,
    private val actionObject: JsonObject,
    var closeAction: (() -> Unit)?,
    internal val actionOpenEvent: ((eventId: Int) -> Unit)? = null,
    internal val pokerAction: ((url: String) -> Unit)? = null
) {

    /**
     * Matching is exact and case-sensitive, so "deposit" and "Deposit" reach different branches,
     * and any unknown name yields an empty lambda rather than an error. Each branch returns a
     * lambda without running it. Payload fields, login state and the WebView context are read at
     * invocation time, not when getAction is called.
     */
    fun getAction(actionName: String): () -> Unit {
        return when (actionName) {
            "close",
            "skip" -> {
                {
                    // closeAction may be null, yet the popups are marked as seen in either case.
                    closeAction?.invoke()
                    userViewModel.seenPostRegistrationPopUps()
                }
            }
            "register" -> {
                {
                    runIfFragmentActivity(webView.context) { GoToRegistration(it) }
                }
            }
            "sports" -> {
                {
                    runIfFragmentActivity(webView.context) { GoToPreLiveDefault(it) }
                }
            }
            "kyc-verification" -> {
                {
                    runIfFragmentActivity(webView.context) { OpenKycAndPopWelcome(it) }
                }
            }
            "casino" -> {
                {
                    // The url is appended to the configured base link with no separator added. If
                    // the configuration is missing, the Kotlin string template inserts the text
                    // "null" in place of the base.
                    val relativeUrl =
                        actionObject.asJsonObject.get("url").asString
                    val link: String =
                        "${NoviAccountStorage.shared.configuration?.navigationLinks?.webviewsRelativeLink}$relativeUrl"
                    runIfFragmentActivity(webView.context) {
                        // OpenCasinoTab is first built with the link, and the resulting function
                        // is then applied to the activity.
                        OpenCasinoTab(link)(it)
                    }
                }
            }
            "deposit" -> {
                {
                    // Unlike most branches, the generator itself is handed over together with the
                    // activity.
                    runIfFragmentActivity(webView.context) { DepositOrAccountPage(this)(it) }
                }
            }
            "withdraw" -> {
                {
                    // Guests get no feedback: the lambda does nothing when the user is not
                    // authenticated.
                    if (userViewModel.isAuthenticateUser)
                        runIfFragmentActivity(webView.context) { OpenWithdrawal(it) }
                }
            }
            "live_chat" -> {
                {
                    // Popups are marked seen before routing, even when no activity is found to
                    // open the chat form.
                    userViewModel.seenPostRegistrationPopUps()
                    runIfFragmentActivity(webView.context) { ActivityRouter.gotoChatForm(it) }
                }
            }
            "event" -> {
                {
                    // betContextId must be present and positive; zero or a negative id ends the
                    // action without navigation or callback.
                    if (actionObject.has("betContextId")) {
                        val componentId: Int = actionObject.get("betContextId").asInt
                        if (componentId > 0) {
                            // Inside HomeScreen the live event opens directly; from any other
                            // activity the home screen is opened with the id as a string, for
                            // example 42 becomes "42".
                            runIfFragmentActivity(webView.context) { activity ->
                                if (activity is HomeScreen) ActivityRouter.gotoLiveEventScreen(activity, componentId)
                                else ActivityRouter.gotoHomeScreen(activity, eventId = componentId.toString())
                                // The callback runs after navigation in both cases, but only when
                                // an activity was resolved.
                                actionOpenEvent?.invoke(componentId)
                            }
                        }
                    }
                }
            }
            "bet-history" -> {
                {
                    runIfFragmentActivity(webView.context) { activity ->
                        activity.finish()
                        // The activity is finished before GoToBets receives it; finish only
                        // schedules teardown, so this call still runs with the activity reference.
                        GoToBets(activity)
                    }
                }
            }
            "redirect" -> {
                {
                    // restrictedUrl is optional; when it is absent the chain is built but never
                    // invoked, so neither handler runs.
                    val uri: String? =
                        actionObject.asJsonObject["restrictedUrl"]?.asString
                    // Logged-in users get the casino game, everyone else the quick login
                    val chain = mutableListOf(
                        userViewModel.isAuthenticateUser.mySelf() to openUrlCasinoGame(),
                        userViewModel.isAuthenticateUser.myOpposite() to showQuickLogin()
                    )
                    if (uri != null) {
                        // The login conditions in the chain are read when this lambda runs, not
                        // when getAction was called.
                        chain.pairConditionedCurriedChain().invoke(uri)
                    }
                }
            }
            "wallet-history" -> {
                {
                    if (userViewModel.isAuthenticateUser)
                        runIfFragmentActivity(webView.context) { OpenTransactionHistory(it) }
                }
            }
            "novi-ladies" -> {
                {
                    val relativeUrl = actionObject.asJsonObject["url"]
                    val link: String =
                        "${NoviAccountStorage.shared.configuration?.navigationLinks?.webviewsRelativeLink}${relativeUrl.asString}"
                    runIfFragmentActivity(webView.context) { OpenNoviLadiesTab(link)(it) }
                }
            }
            "iovation_deposit",
            "iovation_withdraw" -> {
                {
                    // All three fields must exist, or nothing is sent. Each is read as a string,
                    // so a numeric JSON value such as 12 arrives as "12".
                    val method = actionObject.get("method")
                    val transactionId = actionObject.get("transactionId")
                    val type = actionObject.get("type")
                    if (method != null && transactionId != null && type != null) {
                        userViewModel.sendTransactionActionBlackBoxId(
                            method.asString,
                            transactionId.asString,
                            type.asString
                        )
                    }
                }
            }

            "deposit-first" -> {
                {
                    // Both method and status are required, though only status is inspected; any
                    // value other than exactly "success", such as "Success" or "pending", shows
                    // the failure snackbar.
                    if (actionObject.has("method") &&
                        actionObject.has("status")
                    ) {
                        val status =
                            actionObject.get("status").asString
                        if (status == "success") {
                            LocalStorage.tracking.isFirstDeposit()
                            // On success the first-deposit events fire on both trackers
                            // unconditionally, unlike the Deposit action, where trackDeposit
                            // chooses between first and regular deposit events.
                            analyticsTracker?.fireEvent(EVENTS.FIRST_DEPOSIT_COMPLETE)
                            analyticsTrackerAppsFlyer?.trackFirstDeposit()
                        } else {
                            Snackbar.make(
                                webView, webView.context.getString(R.string.deposit_failed_msg), Snackbar
                                    .LENGTH_SHORT
                            ).show()
                        }
                    }
                }
            }

            "Casino_Virtuals" -> {
                {
                    if (actionObject.has("url")) {
                        val url = actionObject["url"].asString
                        // The url goes straight to the browser route with the WebView's context,
                        // so no FragmentActivity is needed here.
                        ActivityRouter.gotToBrowserCasino(webView.context, url)
                    }
                }
            }

            "virtuals" -> {
                {
                    // Both keys are case-sensitive, including the capitalised Price. The price is
                    // read as a double, so a JSON string such as "2.5" also parses to 2.5.
                    if (actionObject.has("compositeId") &&
                        actionObject.has("Price")
                    ) {
                        val itemId: String =
                            actionObject["compositeId"].asString
                        val odds: Double =
                            actionObject["Price"].asDouble
                        BetSlipManager.toggleBet(itemId, odds)
                    }
                }
            }
            "login" -> {
                {
                    runIfFragmentActivity(webView.context) { ShowLoginAction(it) }
                }
            }
            "casino_relative_link" -> {
                {
                    val relativeUrl = actionObject.asJsonObject["url"]
                    val link: String =
                        "${NoviAccountStorage.shared.configuration?.navigationLinks?.webviewsRelativeLink}${relativeUrl.asString}"
                    runIfFragmentActivity(webView.context) { OpenCasinoTab(link)(it) }
                }
            }
            "sportsbook_relative_link" -> {
                {
                    val relativeUrl = actionObject.asJsonObject.get("url")
                    val link: String =
                        "${NoviAccountStorage.shared.configuration?.navigationLinks?.webviewsRelativeLink}${relativeUrl.asString}"
                    // Unlike the casino branches, the joined link opens in the generic web view
                    // screen.
                    runIfFragmentActivity(webView.context) { ActivityRouter.gotoWebViewScreen(it, link) }
                }
            }
            "external_link" -> {
                {
                    if (actionObject.has("url")) {
                        val url: String = actionObject["url"].asString
                        // The check is a substring match anywhere in the url, not a scheme test; a
                        // url without the text https is dropped with no feedback.
                        if (url.contains("https")) {
                            runIfFragmentActivity(webView.context) { OpenUrl(url)(it) }
                        }
                    }
                }
            }
            "internal_link" -> {
                {
                    if (actionObject.has("url"))
                        // Routing by url text is done in handleDeepLinking.
                        handleDeepLinking(actionObject["url"].asString)
                }
            }
            "settings" -> {
                {
                    runIfFragmentActivity(webView.context) { ActivityRouter.gotoSettingsScreen(it) }
                }
            }

            "live-casino" -> {
                {
                    val relativeUrl = actionObject.asJsonObject["url"]
                    val link: String =
                        "${NoviAccountStorage.shared.configuration?.navigationLinks?.webviewsRelativeLink}${relativeUrl.asString}"
                    runIfFragmentActivity(webView.context) { OpenLiveCasinoTab(link)(it) }
                }
            }

            "live-betting" -> {
                {
                    // Opens the home screen on the live page destination.
                    runIfFragmentActivity(webView.context) { ActivityRouter.gotoHomeScreen(it, R.id.livePage) }
                }
            }

            "logout" -> {
                {
                    // The activity is finished only inside the callback passed to logout, not
                    // right after logout is called.
                    userViewModel.logout {
                        runIfFragmentActivity(webView.context) { it.finish() }
                    }
                }
            }

            "poker_online" -> {
                {
                    // A missing url becomes an empty string rather than stopping the action.
                    // Logged-in users go to pokerAction, which may be null so that nothing
                    // happens; guests get the lobby login check with the same url.
                    val url = actionObject["url"]?.asString ?: ""
                    if (userViewModel.isAuthenticateUser)
                        pokerAction?.invoke(url)
                    else
                        runIfFragmentActivity(webView.context) { LobbyLoginCheck(this, url)(it) }

                }
            }

            "skype" -> {
                {
                    userViewModel.seenPostRegistrationPopUps()
                    // Both a present key and non-empty text are required, and the popups are
                    // already marked seen even if the url is then rejected.
                    if(actionObject.has("url")) {
                        val url = actionObject["url"].asString
                        if(!TextUtils.isEmpty(url)){
                            runIfFragmentActivity(webView.context) { SkypePageOpener(url)(it) }
                        }
                    }
                }
            }

            "mailto" -> {
                {
                    userViewModel.seenPostRegistrationPopUps()
                    // Same guards as the skype branch: a present key and non-empty text, with
                    // popups marked seen first.
                    if(actionObject.has("url")) {
                        val url = actionObject["url"].asString
                        if(!TextUtils.isEmpty(url)) {
                            runIfFragmentActivity(webView.context) { SendMailPageOpener(url)(it) }
                        }
                    }
                }
            }

            "Deposit" -> {
                {
                    // Same status check as deposit-first, but success also refreshes funds, and
                    // trackDeposit decides which deposit event fires.
                    if (actionObject.has("method") &&
                        actionObject.has("status")
                    ) {
                        val status =
                            actionObject.get("status").asString
                        if (status == "success") {
                            userViewModel.fetchUserFunds()
                            trackDeposit()
                        } else Snackbar.make(webView, webView.context.getString(R.string.deposit_failed_msg), Snackbar.LENGTH_SHORT).show()
                    }

                }
            }

            "Withdraw" -> {
                {
                    if (actionObject.has("method") &&
                        actionObject.has("status")
                    ) {
                        val status =
                            actionObject.get("status").asString
                        if (status == "success") {
                            // A successful withdrawal only refreshes funds; no analytics event is
                            // sent.
                            userViewModel.fetchUserFunds()
                        } else Snackbar.make(webView, webView.context.getString(R.string.withdraw_failed_msg), Snackbar.LENGTH_SHORT).show()
                    }

                }
            }

            "prelive" -> {
                {
                    if (actionObject.has("url")) {
                        val url: String? = actionObject["url"]?.asString
                        // The safe call with == true treats a null url as not virtual, so it falls
                        // through to the default pre-live screen, as a payload without url does.
                        if (url?.contains("virtual-sports") == true) {
                            runIfFragmentActivity(webView.context) { GoToPreLiveVirtual(it) }
                        } else {
                            runIfFragmentActivity(webView.context) { GoToPreLive(it) }
                        }
                    } else {
                        runIfFragmentActivity(webView.context) { GoToPreLive(it) }
                    }
                }

            }

            "casino-history" -> {
                {}
            }

            "casino_offers" -> {
                {
                    val relativeUrl = actionObject.asJsonObject["url"]
                    val link: String =
                        "${NoviAccountStorage.shared.configuration?.navigationLinks?.webviewsRelativeLink}${relativeUrl.asString}"
                    // The link is loaded into this same WebView rather than handed to a new
                    // screen.
                    webView.loadUrl(link)
                }
            }

            "giftwheel" -> {
                {
                    runIfFragmentActivity(webView.context) { GiftWheelLoginCheck(this)(it) }
                }
            }

            "cancel-withdraw" -> {
                {
                    runIfFragmentActivity(webView.context) { OpenWithdrawalCancellation(it) }
                }
            }

            else -> {
                {}
            }
        }
    }

    /**
     * Builds the handler for the redirect chain that shows the quick login with the url and passes
     * the generator along.
     */
    private fun showQuickLogin(): (String) -> Unit = { url ->
        runIfFragmentActivity(webView.context) {
            QuickLoginShowLogin(this, url)(it)
        }
    }

    /**
     * The relative url is joined to the base link and opened only when the result keeps the base's
     * scheme and authority. A session token is then fetched and appended, so for base B and
     * relative games/1 the opened url is Bgames/1?tokenId= followed by the token.
     */
    internal fun openUrlCasinoGame(): (String) -> Unit = { relativeUrl: String ->
        val baseLink = "${NoviAccountStorage.shared.configuration?.navigationLinks?.webviewsRelativeLink}"
        if (isOnBaseHost("$baseLink$relativeUrl", baseLink)) {
            // Navigation happens in the token callback, so nothing opens until
            // fetchSessionAccessToken delivers tokenId.
            userViewModel.fetchSessionAccessToken { tokenId ->
                val url =
                    "$baseLink$relativeUrl?tokenId=$tokenId"
                runIfFragmentActivity(webView.context) {
                    OpenUrl(url)(it)
                }
            }
        }
    }

    private fun isOnBaseHost(link: String, baseLink: String): Boolean {
        val target = Uri.parse(link)
        val base = Uri.parse(baseLink)
        // Only the scheme and the encoded authority (user info, host and port) are compared; paths
        // and queries are ignored.
        return target.scheme == base.scheme && target.encodedAuthority == base.encodedAuthority
    }

    private fun handleDeepLinking(url: String) {
        // Cases are tested in order: novi-league, then betradio, both case-insensitive, then a
        // case-sensitive https substring. An https url that mentions betradio therefore routes to
        // bet radio, not to OpenDeepLinkUrl.
        when {
            url.lowercase().contains("novi-league") -> {
                runIfFragmentActivity(webView.context) {
                    ActivityRouter.gotToNovileague(it)
                }
            }
            url.lowercase().contains("betradio") -> {

                // Login state is read once the activity is resolved. Guests see the login dialog
                // and reach bet radio only from its success callback, after which the activity is
                // finished as for logged-in users.
                val onAuthenticateSuccess: (FragmentActivity) -> Unit = { activity ->
                    if (userViewModel.isAuthenticateUser) {
                        ActivityRouter.goToBetRadio(activity)
                        activity.finish()
                    } else {
                        LoginFragment.showLogin(activity).setFinishLoginSuccessFully {
                            ActivityRouter.goToBetRadio(activity)
                            activity.finish()
                        }
                    }
                }

                runIfFragmentActivity(webView.context, onAuthenticateSuccess)
            }

            url.contains("https") -> {
                runIfFragmentActivity(webView.context) {
                    OpenDeepLinkUrl(url)(it)
                }
            }
            else -> {
                // do nothing
            }
        }
    }

    /**
     * Branches on the stored first-deposit flag: true fires the first-deposit events on both
     * trackers, otherwise the regular deposit events fire. Either tracker may be null and is then
     * skipped.
     */
    private fun trackDeposit(){
        if (LocalStorage.tracking.isFirstDeposit()) {
            analyticsTracker?.fireEvent(EVENTS.FIRST_DEPOSIT_COMPLETE)
            analyticsTrackerAppsFlyer?.trackFirstDeposit()
        } else {
            analyticsTracker?.fireEvent(EVENTS.DEPOSIT_COMPLETE)
            analyticsTrackerAppsFlyer?.trackDeposit()
        }
    }
}

/**
 * runs [callBack] if this context is a [FragmentActivity] or a [ContextThemeWrapper] around one.
 *
 * @param callBack the fragmentActivity to run on
 */
private fun runIfFragmentActivity(context: Context, callBack: (FragmentActivity) -> Unit) {
    // Only one wrapper level is unwrapped, so a theme wrapper nested inside another wrapper is not
    // matched.
    val fragmentActivity = context as? FragmentActivity
        ?: (context as? ContextThemeWrapper)?.baseContext as? FragmentActivity
    // When the context is neither form, the callback is skipped and the action ends with no
    // feedback.
    fragmentActivity?.let(callBack)
}
