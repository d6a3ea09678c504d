/*
 * Turns messages from a web page into navigation events and fetches launch URLs for promotions and
 * poker. Screens first call the observe methods, which create the LiveData streams; until a stream
 * is observed it stays null, so posts to it are skipped. handleWebAction reads each message's key
 * and posts a URL, casino tab, banner action or login request to the matching stream. The fetch
 * methods subscribe to a controller's response before starting its request and hand the result to
 * a callback on the main dispatcher. handle resumes a poker request once login finishes.
 */
package norbevel.novi.sportsbook.ui.viewmodels.activities

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope

import norbevel.novi.sportsbook.VelbetecApplication
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.base.BaseViewModel
import norbevel.novi.sportsbook.models.casino.getInternalCasinoNavigation
import norbevel.novi.sportsbook.models.casino.CasinoNavigationTabs
import norbevel.novi.sportsbook.models.enums.WebViewActionName
import norbevel.novi.sportsbook.ui.viewmodels.UserViewModel

import com.google.gson.JsonElement
import com.google.gson.JsonObject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.marketing.controllers.PokerOnlineController
import novi.norbevel.library.marketing.response.PokerOnlineResponse
import novi.norbevel.library.sportsbook.GiftwheelController
import novi.norbevel.library.sportsbook.NoviboardController
import novi.norbevel.library.sportsbook.internal.models.PromotionGiftwheel
import novi.norbevel.library.sportsbook.internal.models.PromotionNoviboard
import novi.norbevel.library.sportsbook.response.BannerItemType
import novi.norbevel.library.sportsbook.response.models.BannerActionsValues

/**
 * userViewModel is read only to decide whether a poker request can go ahead or must wait for
 * login.
 */
class WebViewModel(app: VelbetecApplication, private val userViewModel: UserViewModel) : BaseViewModel(app) {

    /**
     * Written only by updateLatestUrl; other classes can read it but not set it.
     */
    var latestUrl: String? = null
        private set

    /**
     * Each controller is built on its first fetch and then reused, so repeated fetches go through
     * the same response source.
     */
    private val noviboardController by lazy { NoviboardController() }
    private val giftwheelController by lazy { GiftwheelController() }
    private val pokerOnlineController by lazy { PokerOnlineController() }

    /**
     * Each stream stays null until its observe method runs; the safe calls below then drop any
     * event posted before that.
     */
    private var openCasinoTabs: MutableLiveData<CasinoNavigationTabs>? = null
    private var openInternalUrlStream: MutableLiveData<String>? = null

    private var showLoginStream: MutableLiveData<PendingLoginData>? = null
    private var openActions: MutableLiveData<BannerActionsValues>? = null
    private var openUrlStream: MutableLiveData<String>? = null
    private var openWebViewActivityStream: MutableLiveData<String>? = null
    /**
     * Prefix for login and internal_link paths, and the exact value updateLatestUrl compares
     * against.
     */
    val webViewBaseUrl: String = "https://native-casino.bookmaker.example/"
    var preserveHistory = true

    /**
     * Only observers tied to this owner are removed; the streams remain and can be observed again.
     */
    override fun stopObservation(owner: LifecycleOwner) {
        super.stopObservation(owner)
        openUrlStream?.removeObservers(owner)
        openActions?.removeObservers(owner)
        openCasinoTabs?.removeObservers(owner)
        openInternalUrlStream?.removeObservers(owner)
        showLoginStream?.removeObservers(owner)
        openWebViewActivityStream?.removeObservers(owner)
    }

    fun observeOpenWebViewActivityStream(owner: LifecycleOwner, observer: Observer<String>) {
        // Each call swaps in a new LiveData, so observers on the previous instance stop getting
        // posts and no earlier value is replayed.
        openWebViewActivityStream = MutableLiveData<String>()
        openWebViewActivityStream?.observe(owner, observer)
    }

    fun observeUrlStream(owner: LifecycleOwner, observer: Observer<String>) {
        openUrlStream = MutableLiveData<String>()
        openUrlStream?.observe(owner, observer)
    }

    fun observeShowLoginStream(owner: LifecycleOwner, observer: Observer<PendingLoginData>) {
        showLoginStream = MutableLiveData<PendingLoginData>()
        showLoginStream?.observe(owner, observer)
    }

    fun observeInternalUrlStream(owner: LifecycleOwner, observer: Observer<String>) {
        openInternalUrlStream = MutableLiveData<String>()
        openInternalUrlStream?.observe(owner, observer)
    }

    fun observeActions(owner: LifecycleOwner, observer: Observer<BannerActionsValues>) {
        openActions = MutableLiveData<BannerActionsValues>()
        openActions?.observe(owner, observer)
    }

    fun observeCasinoTabs(owner: LifecycleOwner, observer: Observer<CasinoNavigationTabs>) {
        openCasinoTabs = MutableLiveData<CasinoNavigationTabs>()
        openCasinoTabs?.observe(owner, observer)
    }

    fun fetchNoviboard(callBack: (url: String?) -> Unit) {
        val response = noviboardController.response
        // Replace any earlier subscription to the same response
        val key = response.hashCode().toString()
        disposables[key]?.dispose()
        disposables[key] = response.subscribe { type: PromotionNoviboard? ->
            viewModelScope.launch(Dispatchers.Main) {
                try {
                    // Fills in the username placeholder, e.g. "…?u={{username}}" with user "bob"
                    // becomes "…?u=bob"; with no session it becomes "…?u=". A null promotion or
                    // iframeUrl passes null to the callback.
                    val url = type?.iframeUrl?.replace(
                        "{{username}}",
                        NoviAccountStorage.shared.userSession?.userName ?: ""
                    )
                    callBack(url)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        // Order matters here: subscribe first, then set up the request, then fetch.
        noviboardController.initRequest("Sportsbook")
        noviboardController.fetchData()
    }

    fun fetchGiftwheel(callBack: (url: String?) -> Unit) {
        val response = giftwheelController.response
        // Replace any earlier subscription to the same response
        val key = response.hashCode().toString()
        disposables[key]?.dispose()
        disposables[key] = response.subscribe { type: PromotionGiftwheel? ->
            viewModelScope.launch(Dispatchers.Main) {
                try {
                    val url = type?.iframeUrl?.replace(
                        "{{username}}",
                        NoviAccountStorage.shared.userSession?.userName ?: ""
                    )
                    callBack(url)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        giftwheelController.initRequest("Sportsbook")
        giftwheelController.fetchData()
    }

    fun fetchPokerUrl(lobby: String, callBack: (url: String?) -> Unit) {
        val response = pokerOnlineController.response
        // Replace any earlier subscription to the same response
        val key = response.hashCode().toString()
        disposables[key]?.dispose()
        // The launch URL is passed on unchecked; handlePoker does the filtering.
        disposables[key] = response.subscribe { type: PokerOnlineResponse ->
            viewModelScope.launch(Dispatchers.Main) {
                try {
                    callBack(type.launchUrl)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        pokerOnlineController.initRequestWith(lobby)
        pokerOnlineController.fetchData()
    }

    /**
     * Returns a handler for (key, payload) pairs. Only JsonObject payloads are acted on, and the
     * key is lowercased, so "Casino" and "casino" both match. If a required field is missing, the
     * handler returns without posting.
     */
    fun handleWebAction(): (Pair<String, JsonElement>) -> Unit = webAction@{
        val (key, obj) = it
        when (obj) {
            is JsonObject -> {
                when (key.lowercase()) {
                    "redirect" -> {
                        val element = obj.asJsonObject["restrictedUrl"] ?: return@webAction
                        openUrlStream?.postValue(element.asString)
                    }
                    "external_link" -> {
                        val element = obj.asJsonObject["url"] ?: return@webAction
                        openUrlStream?.postValue(element.asString)
                    }
                    "login" -> {
                        val element = obj.asJsonObject["restrictedUrl"] ?: return@webAction
                        // e.g. a restrictedUrl of "account/login" becomes webViewBaseUrl followed
                        // by "account/login".
                        openInternalUrlStream?.postValue(webViewBaseUrl + element.asString)
                    }
                    "live-casino" -> {
                        // The tab is posted before the url field is checked, so the tab switch
                        // happens even if the url field is missing.
                        openCasinoTabs?.postValue(CasinoNavigationTabs.liveCasino)
                        val element = obj.asJsonObject["url"] ?: return@webAction
                        // The configured webviews relative link is the prefix, and the url field
                        // is appended unchanged.
                        openInternalUrlStream?.postValue(
                            "${NoviAccountStorage.shared.configuration?.navigationLinks?.webviewsRelativeLink}${element.asString}"
                        )
                    }
                    "casino" -> {
                        openCasinoTabs?.postValue(CasinoNavigationTabs.casino)
                        val element = obj.asJsonObject["url"] ?: return@webAction
                        openInternalUrlStream?.postValue(
                            "${NoviAccountStorage.shared.configuration?.navigationLinks?.webviewsRelativeLink}${element.asString}"
                        )
                    }
                    "poker_online" -> {
                        // A missing url field gives an empty lobby. Without authentication, the
                        // lobby is kept in PendingLoginData so handle can resume after login.
                        val lobby = obj["url"]?.asString ?: ""
                        if (userViewModel.isAuthenticateUser)
                            handlePoker(lobby)
                        else
                            showLoginStream?.postValue(PendingLoginData(LoginCase.Poker, lobby))
                    }

                    "poker" -> {
                        val element = obj.asJsonObject["url"] ?: return@webAction
                        openInternalUrlStream?.postValue(
                            "${NoviAccountStorage.shared.configuration?.navigationLinks?.webviewsRelativeLink}${element.asString}"
                        )
                    }
                    "internal_link" -> {
                        val element = obj.asJsonObject["url"] ?: return@webAction
                        openInternalUrlStream?.postValue(webViewBaseUrl + element.asString)
                    }
                    "casino_relative_link" -> {
                        // Same result as the template form used above: the relative link followed
                        // by the url string.
                        val element = obj.asJsonObject["url"]?.asString ?: return@webAction
                        openInternalUrlStream?.postValue(
                            String.format("%s%s", NoviAccountStorage.shared.configuration?.navigationLinks?.webviewsRelativeLink, element)
                        )
                    }
                    "sportsbook_relative_link" -> {
                        val element = obj.asJsonObject["url"]?.asString ?: return@webAction
                        openInternalUrlStream?.postValue(String.format("%s%s", NoviAccountStorage.shared.configuration?.navigationLinks?.webviewsRelativeLink, element))
                    }
                    "casino_offers" -> {
                        val element = obj.asJsonObject["url"] ?: return@webAction
                        openInternalUrlStream?.postValue(
                            "${NoviAccountStorage.shared.configuration?.navigationLinks?.webviewsRelativeLink}${element.asString}"
                        )
                    }
                    "prelive" -> openActions?.postValue(BannerActionsValues(BannerItemType.prelive.value, null))
                    "live" -> openActions?.postValue(BannerActionsValues(BannerItemType.live.value, null))
                    else -> openActions?.postValue(BannerActionsValues(key, (obj.asJsonObject["url"])?.asString))
                }
            }
        }
    }

    /**
     * Resumes the action that was waiting for login. Only the Poker case acts, and it expects data
     * to be the lobby String.
     */
    fun handle(loginData: PendingLoginData) {
        when (loginData.loginCase) {
            LoginCase.Poker -> handlePoker(loginData.data as String)
            else -> {
            }
        }
    }

    /**
     * Matches the action name against the NOVIBOARD and GIFTWHEEL actions; null or any other value
     * does nothing and the callback is never called.
     */
    fun handleAction(action: String?, callBack: (url: String?) -> Unit) {
        when (action) {
            WebViewActionName.NOVIBOARD.action -> fetchNoviboard { callBack.invoke(it) }
            WebViewActionName.GIFTWHEEL.action -> fetchGiftwheel { callBack.invoke(it) }
            else -> {
            }
        }
    }

    fun updateLatestUrl(url: String?, selectedItemId: Int?) {
        latestUrl = url
        // The URL is replaced only when it exactly equals webViewBaseUrl. The selected tab then
        // picks the casino navigation URL, and any other tab id leaves the base URL in place.
        if (url == webViewBaseUrl) when (selectedItemId) {
            R.id.casinoTab -> latestUrl = CasinoNavigationTabs.casino.getInternalCasinoNavigation()
            R.id.casinoLiveTab -> latestUrl = CasinoNavigationTabs.liveCasino.getInternalCasinoNavigation()
            R.id.casinoNoviLadiesTab -> latestUrl =
                CasinoNavigationTabs.noviLadies.getInternalCasinoNavigation()
        }
    }

    /**
     * The host resolves to "league-gr". With authentication, username, userid and culture are
     * added from the current session in that order.
     */
    fun provideUrl(isAuth: Boolean) =
        buildString {
            append("https://league-${"GR".lowercase()}.bookmaker.example/")
            if (isAuth) {
                append("?username=")
                append(NoviAccountStorage.shared.userSession?.userName)
                append("&userid=")
                append(NoviAccountStorage.shared.userSession?.profileId)
                append("&culture=")
                append(NoviAccountStorage.shared.userSession?.localeLanguage)
            }
        }

    private fun handlePoker(lobby: String) {
        fetchPokerUrl(lobby) { url ->
            if (url.isNullOrEmpty() || url.isBlank() || !url.contains("http"))
                return@fetchPokerUrl
            // Delivered only when openWebViewActivityStream is being observed.
            openWebViewActivityStream?.postValue(url)
        }
    }
}
