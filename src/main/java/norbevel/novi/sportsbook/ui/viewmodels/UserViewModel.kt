/*
 * Keeps the user's session, whether signed in or guest, and publishes it to the UI. Login, logout,
 * registration and refresh all end in fetchSession. fetchSession asks the session controller for
 * server data, wraps it as a UserModel when authenticated or a GuestUserModel otherwise, stores it
 * in NoviAccountStorage.shared, and pushes it to both streamCurrentUser (LiveData) and
 * rxStreamCurrentUser (Rx). Each new session also re-subscribes account notifications through
 * accountSubscribeManager, and observeAccountState routes those events to the limit, KYC,
 * free-bet, inbox, funds and logout handlers. A 600000 ms (ten-minute) CountDownTimer is restarted
 * on every successful session fetch and triggers the next refresh. Screens attach through the
 * observe* methods and detach with stopObservation.
 */
package norbevel.novi.sportsbook.ui.viewmodels

import android.os.CountDownTimer

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope

import norbevel.novi.sportsbook.VelbetecApplication
import norbevel.novi.sportsbook.base.BaseViewModel
import norbevel.novi.sportsbook.data_factories.UserDataFactory
import norbevel.novi.sportsbook.managers.AffiliatesManager
import norbevel.novi.sportsbook.managers.ErrorTracker
import norbevel.novi.sportsbook.managers.LogTypes
import norbevel.novi.sportsbook.managers.WebActionsManager
import norbevel.novi.sportsbook.models.enums.TransitionType
import norbevel.novi.sportsbook.models.enums.UserState
import norbevel.novi.sportsbook.models.limits.LimitNotification24SessionModel
import norbevel.novi.sportsbook.models.limits.LimitNotificationModel
import norbevel.novi.sportsbook.models.limits.LossLimitNotificationModel
import norbevel.novi.sportsbook.models.limits.TimeLimitNotificationModel
import norbevel.novi.sportsbook.storage.LocalStorage
import norbevel.novi.sportsbook.utils.greekLocale
import norbevel.novi.sportsbook.utils.betradio.BetRadioServiceDelegate
import norbevel.novi.sportsbook.utils.extensions.toLocale
import norbevel.novi.sportsbook.wearables.harmony.HuaweiWearManager
import norbevel.novi.sportsbook.wearables.harmony.models.HuaweiMessageModel
import norbevel.novi.sportsbook.wearables.harmony.models.HuaweiMessageModelDataTypes

import com.google.gson.internal.LinkedTreeMap
import com.iovation.mobile.android.FraudForceManager

import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject

import java.lang.ref.WeakReference

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

import novi.norbevel.library.JobManager.FairJobScheduler
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.account.controllers.AccountConfigController
import novi.norbevel.library.account.controllers.ApplicationHeadersController
import novi.norbevel.library.account.controllers.AutoLoginController
import novi.norbevel.library.account.controllers.FreeBetController
import novi.norbevel.library.account.controllers.InboxIndicatorController
import novi.norbevel.library.account.controllers.IovationPaymentInfoController
import novi.norbevel.library.account.controllers.LifeTimeAccountController
import novi.norbevel.library.account.controllers.LogWarningsController
import novi.norbevel.library.account.controllers.LoginController
import novi.norbevel.library.account.controllers.LogoutController
import novi.norbevel.library.account.controllers.OddType
import novi.norbevel.library.account.controllers.RegisterController
import novi.norbevel.library.account.controllers.SessionAccessTokenConfigController
import novi.norbevel.library.account.controllers.SessionController
import novi.norbevel.library.account.controllers.SuspensionUpdateController
import novi.norbevel.library.account.controllers.SystemLogoutController
import novi.norbevel.library.account.controllers.UpdateFundsController
import novi.norbevel.library.account.controllers.UpdateSessionController
import novi.norbevel.library.account.controllers.UpdateUserLimitsController
import novi.norbevel.library.account.controllers.depositLimits.KycCategoryController
import novi.norbevel.library.account.models.DocumentStatus
import novi.norbevel.library.account.models.GenericUserModel
import novi.norbevel.library.account.models.GuestUserModel
import novi.norbevel.library.account.models.LogWarningsModel
import novi.norbevel.library.account.models.RegisterFieldsModel
import novi.norbevel.library.account.models.ServerUrl
import novi.norbevel.library.account.models.ServerUserModel
import novi.norbevel.library.account.models.ServerWalletDetails
import novi.norbevel.library.account.models.UserChangeModel
import novi.norbevel.library.account.models.UserDataChangedRequest
import novi.norbevel.library.account.models.UserLoginModel
import novi.norbevel.library.account.models.UserModel
import novi.norbevel.library.account.models.UserSuspensionUpdateModel
import novi.norbevel.library.account.response.SessionAccessTokenResponse
import novi.norbevel.library.managers.AccountSubscribeManager
import novi.norbevel.library.models.HandledException
import novi.norbevel.library.models.Response
import novi.norbevel.library.signalr.AccountNotification
import novi.norbevel.library.sportsbook.controllers.SportBookConfigController
import novi.norbevel.library.sportsbook.utils.DispatchGroup

import org.koin.core.KoinComponent
import org.koin.core.parameter.parametersOf
import org.koin.core.inject

/**
 * Koin builds the UserCookieSingleton with this view model as its parameter. This class in turn
 * implements IUserCookieSingleton, and its onGetUserSessionCookie restarts the session refresh
 * timer.
 */
class UserViewModel(application: VelbetecApplication,
                    private val dataFactory: UserDataFactory) : BaseViewModel(application), LifecycleObserver,
                                                                IUserCookieSingleton, KoinComponent {

  /**
   * Left null here. While it stays null, KYC status events from observeAccountState are dropped,
   * because observeKycStatus posts through a safe call.
   */
  var showKYCVerification: MutableLiveData<Boolean>? = null
  /**
   * Every use goes through get() with safe calls, so a reference whose timer is gone is simply
   * skipped. resetCountDownTimer cancels the old timer before storing a new one.
   */
  internal var countDownTimer: WeakReference<CountDownTimer>? = null

  /**
   * Koin's inject delegate resolves this on first access and passes this view model as the
   * definition parameter.
   */
  private val userCookieSingleton by inject<UserCookieSingleton> { parametersOf(this) }
  private val huaweiWearManager: HuaweiWearManager by inject()
  /**
   * Reused by every fetchSession call. Each call initialises it with the requested language, which
   * may be null, before fetching.
   */
  internal val sessionController by lazy { SessionController() }
  private val kycCategoryController by lazy { KycCategoryController() }
  private val updateFundsController by lazy { UpdateFundsController() }
  private val freeBetController by lazy { FreeBetController() }
  private val updateSessionController by lazy { UpdateSessionController() }
  private val registerController by lazy { RegisterController() }
  private val inboxIndicatorController by lazy { InboxIndicatorController() }
  private val sportsBookConfigController by lazy { SportBookConfigController() }
  internal val betRadioServiceDelegate: BetRadioServiceDelegate by inject()
  /**
   * Created eagerly. fetchSession registers its response with the dispatch group on every call and
   * triggers it only when configs are requested.
   */
  private val accountConfigController = AccountConfigController()
  private val iovationPaymentInfoController by lazy { IovationPaymentInfoController() }

  /**
   * Holds one of three things: a success Response with the current user, an error Response after a
   * failed login (when errors are streamed), or null after logout and silentLogout. Observers must
   * handle all three.
   */
  internal val streamCurrentUser: MutableLiveData<Response<GenericUserModel>?> = MutableLiveData()

  private var userBetsFundsDisposable: Disposable? = null
  private val suspensionUpdateController by lazy { SuspensionUpdateController() }
  private val updateUserLimitsController by lazy { UpdateUserLimitsController() }
  /**
   * Rx counterpart of streamCurrentUser. Where the LiveData receives null on logout, this subject
   * receives an error Response whose exception message is "logout" or "silentLogout", because a
   * PublishSubject cannot emit null. Subscribers see only emissions made after they subscribe.
   */
  val rxStreamCurrentUser: PublishSubject<Response<GenericUserModel>> = PublishSubject.create()
  /**
   * Receives true only from updateUserFunds, so it signals locally applied balance changes, not
   * server refreshes.
   */
  private var fundsChangedLiveData: MutableLiveData<Boolean> = MutableLiveData()
  private val streamRegisteredUser: MutableLiveData<Response<GenericUserModel>> = MutableLiveData()
  private val streamRegisterStructure: MutableLiveData<Response<RegisterFieldsModel>> = MutableLiveData()
  private val streamProfitLossAmount: MutableLiveData<Double> = MutableLiveData()
  private val streamFundVisibility: MutableLiveData<Boolean> = MutableLiveData()
  /**
   * Read by register, which adds the affiliate data to the registration request.
   */
  private val affilietsManager: AffiliatesManager = AffiliatesManager.shared(application)
  private val accountSubscribeManager = AccountSubscribeManager()

  private var accountStateDisposable: Disposable? = null

  private var userSuspensionDisposable: Disposable? = null
  private var freeBetAutoUpdateDisposable: Disposable? = null
  private var userAccessTokenDisposable: Disposable? = null
  private var inboxIndicatorDisposable: Disposable? = null

  private var userKycSuspensionMutable = MutableLiveData<UserSuspensionUpdateModel>()

  private var goToLivePage = MutableLiveData<Boolean>()

  private lateinit var applicationHeaderController: ApplicationHeadersController

  private var sessionPlayingTimeReachedNotification = MutableLiveData<Unit>()
  private val freeBet: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }

  private var showInboxIndicatorMutable: MutableLiveData<Boolean> = MutableLiveData()
  private var productMenuList: MutableLiveData<ArrayList<Any>> = MutableLiveData()
  /**
   * These are vars because each matching observe* method swaps in a fresh MutableLiveData before
   * observing. A screen therefore never receives a value posted before it subscribed, and
   * observers left on the previous instance get nothing further.
   */
  private var depositLimitNotification = MutableLiveData<LimitNotificationModel>()
  private var lossLimitNotification = MutableLiveData<LossLimitNotificationModel>()
  private var timeLimitNotification = MutableLiveData<TimeLimitNotificationModel>()
  private var sessionTimeReachedNotification = MutableLiveData<LimitNotification24SessionModel>()
  /**
   * Used as both the countdown length and the tick interval of the refresh timer, so the timer
   * fires one onFinish per restart and onTick stays empty.
   */
  private val sessionRefreshTimeMilis = 600000L

  /**
   * Replaced after every post and on every observeForcedPlayerLogout, so each registration
   * receives at most one forced-logout event.
   */
  private var forcePlayerLogoutMutable = MutableLiveData<Boolean>()

  /**
   * Posts false when freeBetAmountText is null or empty, and true otherwise.
   */
  private fun hasFreeBonus(data: ServerUserModel) {
    freeBet.postValue(!data.freeBetAmountText.isNullOrEmpty())
  }

  /**
   * Besides detaching this owner's observers, cancels the refresh timer and disposes the account
   * notification subscriptions. Server account events and periodic refreshes stop until the next
   * fetchSession calls observeAccountState and resetCountDownTimer again.
   */
  override fun stopObservation(owner: LifecycleOwner) {
    countDownTimer?.get()?.cancel()
    streamCurrentUser.removeObservers(owner)
    fundsChangedLiveData.removeObservers(owner)
    streamRegisteredUser.removeObservers(owner)
    streamRegisterStructure.removeObservers(owner)
    streamProfitLossAmount.removeObservers(owner)
    showKYCVerification?.removeObservers(owner)
    showInboxIndicatorMutable.removeObservers(owner)
    freeBetAutoUpdateDisposable?.dispose()
    accountSubscribeManager.dispose()
    accountStateDisposable?.dispose()
    userKycSuspensionMutable.removeObservers(owner)
    streamFundVisibility.removeObservers(owner)
    timeLimitNotification.removeObservers(owner)
    goToLivePage.removeObservers(owner)
    depositLimitNotification.removeObservers(owner)
    lossLimitNotification.removeObservers(owner)
    sessionPlayingTimeReachedNotification.removeObservers(owner)
    sessionTimeReachedNotification.removeObservers(owner)
    NoviAccountStorage.shared.removeShowLastLoginObservers(owner)
    super.stopObservation(owner)
  }

  /**
   * Restarts the ten-minute refresh countdown whenever a new session cookie arrives.
   */
  override fun onGetUserSessionCookie() {
    resetCountDownTimer()
  }

  /**
   * Null when there is no session. getTransitionType treats null the same as false.
   */
  private val forcedTransition: Boolean?
    get() = NoviAccountStorage.shared.userSession?.forcedTransition

  private val showTransition: Boolean?
    get() = NoviAccountStorage.shared.userHasTransition

  /**
   * The stored preference is the hide flag, because fetchSession copies it directly into
   * hideFunds. Hence the negation here.
   */
  val isFundsVisible: Boolean
    get() = !LocalStorage.preferences.getFundsVisibility()

  val hasPromoCode: Boolean
    get() = NoviAccountStorage.shared.userSession?.hasPromoCode ?: false

  val isAuthenticateUser: Boolean
    get() = NoviAccountStorage.shared.userSession?.isAuthenticated ?: false

  val showInboxIndicator: Boolean?
    get() = NoviAccountStorage.shared.userSession?.showInboxIndicator

  val hasPendingWithdrawals: Boolean
    get() = NoviAccountStorage.shared.userSession?.pendingWithdraws ?: false

  /**
   * Falls back to an empty URL string when the configuration or its account pages are missing. The
   * same applies to withdrawalUrl.
   */
  val depositUrl: ServerUrl
    get() = ServerUrl(NoviAccountStorage.shared.configuration?.accountPages?.deposit ?: "")

  val withdrawalUrl: ServerUrl
    get() = ServerUrl(NoviAccountStorage.shared.configuration?.accountPages?.withdraw ?: "")

  /**
   * Also true when there is no session or no documents data, since null never equals
   * DocumentStatus.OK.
   */
  val isNotKycVerified: Boolean
    get() = NoviAccountStorage.shared.userSession?.documentsVerification?.kycVerificationStatus() != DocumentStatus.OK

  val userState: String
    get() = NoviAccountStorage.shared.userState ?: ""

  /**
   * An empty state, such as after logout clears userState, counts as not pending. Only a non-empty
   * state other than OK returns true.
   */
  fun userStatusPending(): Boolean {
    return userState != UserState.OK.userState && userState.isNotEmpty()
  }

  val userShowLimits: Boolean
    get() = NoviAccountStorage.shared.showLimits

  /**
   * The account menu's entries for the user in session.
   */
  val userMenu: ArrayList<Any>
    get() = dataFactory.createUserMenu(isNotKycVerified, withdrawalUrl.baseUrl, showInboxIndicator)

  val shouldShowBetRadioButton: Boolean
    get() = NoviAccountStorage.shared.userSession?.showBetRadioButton ?: false

  val user: GenericUserModel?
    get() = NoviAccountStorage.shared.userSession

  /**
   * With no session, toString on the null name yields the text "null", not an empty string.
   */
  val userNameForAccount: String
    get() = NoviAccountStorage.shared.userSession?.userName.toString()

  /**
   * Uses a new controller per call and posts only the amount. silentLogout resets the stream to
   * null.
   */
  fun getProfitLoss() {
    val lifeTimeAccountController = LifeTimeAccountController()
    disposable(lifeTimeAccountController.response) { streamProfitLossAmount.postValue(it.amount) }
    lifeTimeAccountController.fetchData()
  }

  /**
   * The response is a pair: second holds an error and first holds the result. On error, an error
   * Response is posted and no session fetch happens. On success, the status URL is stored for
   * pop-ups and the session is refetched with configs. The registered user is then posted from
   * fetchSession's dispatch-group callback, carrying the stored session.
   */
  fun register(properties: MutableMap<String, Any>) {
    disposable(registerController.response) {
      if (it.second != null) {
        streamRegisteredUser.postValue(Response.createOnError(HandledException(it.second)))
        return@disposable
      }
      NoviAccountStorage.shared.openUserPopUps = it.first?.checkUserStatusUrl
      fetchSession(updateConfigs = true,
          callBack = { user -> streamRegisteredUser.postValue(Response.createOnSuccess(user)) })
    }

    // The affiliate fields are written into the caller's map only when both the ID and the type
    // are non-empty. If either one is missing, neither is sent.
    affilietsManager.affiliateID?.takeIf { it.isNotEmpty() }?.let { aid ->
      affilietsManager.affiliateType?.takeIf { it.isNotEmpty() }?.let { atype ->
        properties["affiliateID"] = aid
        properties["affiliateType"] = atype
      }
    }
    // initRequest must come before fetchData so the request carries the properties, including any
    // affiliate fields added above.
    registerController.initRequest(properties)
    registerController.fetchData()
  }

  /**
   * Starts a new dispatch group and registers both config responses with it. It then fetches the
   * session. The success handler stores and publishes the user and re-subscribes account events.
   * With updateConfigs true, it fetches both configs and leaves the callback to
   * dispatchGroup.notify, which passes the stored session. Otherwise it calls the callback
   * directly with the new user. On error, the callback gets the previously stored session, or is
   * not called at all when there is none.
   */
  fun fetchSession(lang: String? = null, updateConfigs: Boolean? = false, callBack: (GenericUserModel) -> Unit) {

    // Replaced on every call, so dispatchGroupDisposable and notify below refer to this call's
    // group.
    dispatchGroup = DispatchGroup()

    dispatchGroupDisposable(sportsBookConfigController.response) { }

    dispatchGroupDisposable(accountConfigController.response) { }

    // Clearing transitionChecked lets getTransitionType evaluate transitions again for the new
    // session.
    disposableWithError(sessionController.response, { sessionData ->

      NoviAccountStorage.shared.transitionChecked = false
      //onGetUserSessionCookie() resets counter also
      resetCountDownTimer()

      // A guest model is the default. Only an authenticated server session becomes a UserModel,
      // which updateUserFunds and canGoToGiftGala depend on.
      var user: GenericUserModel = GuestUserModel(sessionData)
      if (sessionData.isAuthenticated) user = UserModel(sessionData)
      // Copies the stored hide flag so a freshly built model keeps the user's incognito choice.
      user.hideFunds = LocalStorage.preferences.getFundsVisibility()

      // The session is saved before the streams are posted, so observers that read
      // NoviAccountStorage already see the new user, locale and odds type.
      saveUserDetails(user)

      streamCurrentUser.postValue(Response.createOnSuccess(user))
      rxStreamCurrentUser.onNext(Response.createOnSuccess(user))

      // Runs on every successful fetch, including timer refreshes, so notification subscriptions
      // follow the current session data.
      observeAccountState(sessionData)

      // updateConfigs is nullable, so null behaves like false and the callback is called directly.
      if (updateConfigs == true) {
        sportsBookConfigController.fetchData()
        accountConfigController.initRequest(null)
        accountConfigController.fetchData()
      } else callBack(user)

    }, { NoviAccountStorage.shared.userSession?.let(callBack) })

    // A null lang leaves the language choice to the session request.
    sessionController.also { it.initRequest(lang) }.fetchData()

    // With updateConfigs false, this can invoke the callback in addition to the direct call in the
    // success handler.
    dispatchGroup?.notify { NoviAccountStorage.shared.userSession?.let(callBack) }

  }

  /**
   * Disposing the previous subscription means only the latest request's result reaches a callback.
   * Both outcomes hop to viewModelScope, so the callback runs on the main thread. Any error yields
   * null.
   */
  fun fetchSessionAccessToken(callBack: (SessionAccessTokenResponse?) -> Unit) {
    val sessionAccessTokenFetch = SessionAccessTokenConfigController()
    userAccessTokenDisposable?.dispose()
    userAccessTokenDisposable = sessionAccessTokenFetch.response
        .subscribe({ viewModelScope.launch { callBack(it) } }, { viewModelScope.launch { callBack(null) } })
    sessionAccessTokenFetch.also { it.initRequest(null) }.fetchData()
  }

  /**
   * Reassigns the lateinit controller on each call. Login, auto-login, logout and system logout
   * all wait for this callback before touching the session.
   */
  fun getApplicationHeaders(callBack: () -> Unit) {
    applicationHeaderController = ApplicationHeadersController()
    disposable(applicationHeaderController.response) { callBack() }
    applicationHeaderController.fetchData()
  }

  /**
   * Login response, then application headers, then handleUserLogin with errors streamed and a
   * no-op callback. The UI learns the result only through streamCurrentUser.
   */
  fun loginUser(userName: String, passWord: String, isRemberMe: Boolean, enableFingerPrint: Boolean) {
    val loginController = LoginController(userName, passWord)
    disposable(loginController.response) {
      getApplicationHeaders { handleUserLogin(it, isRemberMe, enableFingerPrint, true) { } }
    }
    loginController.fetchData()
  }


  /**
   * The server's response is ignored.
   */
  fun logWarnings(logWarningsModel: LogWarningsModel) {
    val logWarningsController = LogWarningsController(logWarningsModel)
    disposable(logWarningsController.response) { }
    logWarningsController.fetchData()
  }

  private val isNoviLeagueAvailable: Boolean
    get() = NoviAccountStorage.shared.userSession?.enablePredictionChallenge ?: false

  private val isNoviboardAvailable: Boolean
    get() = NoviAccountStorage.shared.userSession?.showNoviboardSportsbook ?: false

  private val isGiftwheelAvailable: Boolean
    get() = NoviAccountStorage.shared.userSession?.showGiftwheelSportsbook ?: false

  /**
   * On success, the headers are refreshed and handleUserLogin runs with remember-me forced on, so
   * the token is stored again, and with errors not streamed. On failure, a full logout starts and
   * the callback receives null on the main thread without waiting for that logout.
   */
  fun autoLoginUser(refreshToken: String, enableFingerPrint: Boolean, callBack: (GenericUserModel?) -> Unit) {
    val autoLoginController = AutoLoginController(refreshToken)
    disposableWithError(autoLoginController.response,
        { getApplicationHeaders { handleUserLogin(it, true, enableFingerPrint, false, callBack) } }, {
      logout(); viewModelScope.launch {
      callBack(null)
    }
    })
    autoLoginController.fetchData()
  }

  /**
   * Sends no logout request to the server. Local streams and scheduled jobs are cleared, and a
   * fresh session with configs is fetched. Unlike logOutActions, it leaves userState,
   * openUserPopUps and the transition flags as they are, and it clears stored credentials only
   * when deleteAutoLogin is true.
   */
  fun silentLogout(deleteAutoLogin: Boolean, callBack: ((GenericUserModel) -> Unit)? = null) {
    streamProfitLossAmount.postValue(null)
    streamCurrentUser.postValue(null)
    FairJobScheduler.shared.clearAllJobs()
    NoviAccountStorage.shared.showLastLoginStream.postValue(false)
    rxStreamCurrentUser.onNext(Response.createOnError(HandledException(Exception("silentLogout"))))
    fetchSession(updateConfigs = true, callBack = { callBack?.invoke(it) })
    if (deleteAutoLogin) LocalStorage.user.clearCredentials()
    betRadioServiceDelegate.stopPlayerAndClearNotification()
  }

  /**
   * The stored session is dropped before the request is sent, so isAuthenticateUser and user read
   * as signed out immediately. After the server replies, header refresh starts and logOutActions
   * runs straight away. The new guest session and the callback follow once the headers arrive.
   */
  fun logout(callBack: ((Unit) -> Unit)? = null) {
    val logoutController = LogoutController()
    NoviAccountStorage.shared.userSession = null
    disposable(logoutController.response) {
      getApplicationHeaders { fetchSession(updateConfigs = true, callBack = { callBack?.invoke(Unit) }) }
      logOutActions()
    }
    logoutController.also { it.fetchData() }
  }

  /**
   * Shared by logout and systemLogout. resetTransition marks transitions as checked, and the
   * credentials, last-login flag, radio playback and both user streams are cleared.
   */
  private fun logOutActions() {
    resetTransition()
    FairJobScheduler.shared.clearAllJobs()
    NoviAccountStorage.shared.userState = null
    NoviAccountStorage.shared.openUserPopUps = null
    NoviAccountStorage.shared.showLastLoginStream.postValue(false)
    LocalStorage.user.clearCredentials()
    betRadioServiceDelegate.stopPlayerAndClearNotification()
    streamCurrentUser.postValue(null)
    rxStreamCurrentUser.onNext(Response.createOnError(HandledException(Exception("logout"))))
  }

  /**
   * Order on response: headers first, then local cleanup, then the session fetch with configs. The
   * callback is empty.
   */
  fun systemLogout() {
    val systemLogoutController = SystemLogoutController()
    // As after logout, the guest session the server now holds replaces the user's.
    disposable(systemLogoutController.response) { getApplicationHeaders { logOutActions(); fetchSession(updateConfigs = true, callBack = { }) } }
    systemLogoutController.fetchData()
  }

  /**
   * Syncs hideFunds from the preference before formatting, so the returned text respects incognito
   * mode. Returns an empty string with no session.
   */
  fun getUserFunds(): String {
    val hideFund = LocalStorage.preferences.getFundsVisibility()
    NoviAccountStorage.shared.userSession?.hideFunds = hideFund
    return NoviAccountStorage.shared.userSession?.getDepositFund() ?: ""
  }

  /**
   * Disposes the previous subscription so only one funds request is handled at a time. The stored
   * user is updated in place and written back. When there is no user, nothing is posted.
   */
  fun fetchUserFunds() {
    userBetsFundsDisposable?.dispose()
    userBetsFundsDisposable = updateFundsController.response.subscribe {
      val user = user
      user?.updateFunds(it)
      NoviAccountStorage.shared.userSession = user
      if (user == null) return@subscribe
      streamCurrentUser.postValue(Response.createOnSuccess(user))
      rxStreamCurrentUser.onNext(Response.createOnSuccess(user))
    }
    updateFundsController.also { it.fetchData() }
  }

  /**
   * Ignored for guests and when there is no session. Bonus data is kept while both balances are
   * replaced, and omitted arguments count as 0.0. Example: updateUserFunds(12.5,
   * postStreamCurrentUser = false) sets funds to 12.5 and withdrawable funds to 0.0, and notifies
   * only fundsChangedLiveData observers.
   */
  fun updateUserFunds(funds: Double = 0.0, withdrawableFunds: Double = 0.0, postStreamCurrentUser: Boolean) {
    val user = user
    if (user !is UserModel) return
    val details = ServerWalletDetails(funds = funds, withdrawableFunds = withdrawableFunds,

        bonusData = user.walletDetails?.bonusData)

    user.updateFunds(details)

    NoviAccountStorage.shared.userSession = user
    fundsChangedLiveData.postValue(true)
    if (postStreamCurrentUser) {
      streamCurrentUser.postValue(Response.createOnSuccess(user))
      rxStreamCurrentUser.onNext(Response.createOnSuccess(user))
    }
  }

  /**
   * Flips the stored hide flag and applies it. Example: with funds shown (stored false), true is
   * stored, hideFunds becomes true, and streamFundVisibility receives false.
   */
  fun toggleIncognito() {
    getApplication<VelbetecApplication>()
    val visibility = !LocalStorage.preferences.getFundsVisibility()
    LocalStorage.preferences.putFundsVisibility(visibility)
    showHideFunds(visibility)
    streamFundVisibility.postValue(!visibility)
  }

  fun observeProfitLoss(owner: LifecycleOwner, observer: Observer<Double>) {
    streamProfitLossAmount.observe(owner, observer)
  }

  fun observeRegister(owner: LifecycleOwner, observer: Observer<Response<RegisterFieldsModel>>) {
    streamRegisterStructure.observe(owner, observer)
  }

  fun observeUser(owner: LifecycleOwner, observer: Observer<Response<GenericUserModel>?>) {
    streamCurrentUser.observe(owner, observer)
  }

  /**
   * Both observers are bound to the same owner, so stopObservation for that owner removes both.
   */
  fun observeUserAndFundsChange(owner: LifecycleOwner, userObserver: Observer<Response<GenericUserModel>?>, fundsChangeObserver: Observer<Boolean>) {
    observeUser(owner, userObserver)
    observeFundsChanged(owner, fundsChangeObserver)
  }

  fun observerRegisterUser(owner: LifecycleOwner, observer: Observer<Response<GenericUserModel>>) {
    streamRegisteredUser.observe(owner, observer)
  }

  fun observeInboxIndicator(owner: LifecycleOwner, observer: Observer<Boolean>) {
    showInboxIndicatorMutable.observe(owner, observer)
  }

  fun observeFundsVisibility(owner: LifecycleOwner, observer: Observer<Boolean>) {
    streamFundVisibility.observe(owner, observer)
  }

  fun observeProductMenuList(owner: LifecycleOwner, observer: Observer<ArrayList<Any>>) {
    productMenuList.observe(owner, observer)
  }

  /**
   * Re-emits the stored session unchanged, so observers re-check the user after the
   * post-registration pop-ups.
   */
  fun seenPostRegistrationPopUps() {
    NoviAccountStorage.shared.userSession?.let {
      streamCurrentUser.postValue(Response.createOnSuccess(it))
      rxStreamCurrentUser.onNext(Response.createOnSuccess(it))
    }
  }

  /**
   * Call this before expecting events. stopObservation removes the owner only from the current
   * instance.
   */
  fun observeTimeLimitsNotification(lifecycleOwner: LifecycleOwner, observer: Observer<TimeLimitNotificationModel>) {
    timeLimitNotification = MutableLiveData()
    timeLimitNotification.observe(lifecycleOwner, observer)
  }

  fun observeDepositLimitNotification(lifecycleOwner: LifecycleOwner, observer: Observer<LimitNotificationModel>) {
    depositLimitNotification = MutableLiveData()
    depositLimitNotification.observe(lifecycleOwner, observer)
  }

  fun observeLossLimitNotification(lifecycleOwner: LifecycleOwner, observer: Observer<LossLimitNotificationModel>) {
    lossLimitNotification = MutableLiveData()
    lossLimitNotification.observe(lifecycleOwner, observer)
  }

  fun observeGoLivePage(lifecycleOwner: LifecycleOwner, observer: Observer<Boolean>) {
    goToLivePage = MutableLiveData()
    goToLivePage.observe(lifecycleOwner, observer)
  }

  fun observeSessionPlayingTimeReachedNotification(lifecycleOwner: LifecycleOwner, observer: Observer<Unit>) {
    sessionPlayingTimeReachedNotification = MutableLiveData()
    sessionPlayingTimeReachedNotification.observe(lifecycleOwner, observer)
  }

  fun observeSessionTimeReached(lifecycleOwner: LifecycleOwner, observer: Observer<LimitNotification24SessionModel>) {
    sessionTimeReachedNotification = MutableLiveData()
    sessionTimeReachedNotification.observe(lifecycleOwner, observer)
  }

  /**
   * Reaches only the instance installed by the latest observeGoLivePage call.
   */
  fun goToLivePage() {
    goToLivePage.postValue(true)
  }

  /**
   * True only for an authenticated UserModel whose current locale equals greekLocale. Guests and a
   * missing user get false.
   */
  fun canGoToGiftGala(): Boolean {
    return when (NoviAccountStorage.shared.user) {
      is UserModel -> NoviAccountStorage.shared.currentLocale == greekLocale
      else -> false
    }
  }

  /**
   * Runs in viewModelScope. The blackbox id is read on the IO dispatcher inside getBlackBoxId, and
   * the payment info request is then initialised and sent. An empty id is reported to ErrorTracker
   * first.
   */
  fun sendTransactionActionBlackBoxId(transactionMethod: String, transactionId: String, type: String) {
    viewModelScope.launch {
      val blackBoxId = getBlackBoxId()
      if (blackBoxId.isNullOrEmpty()) ErrorTracker.send(LogTypes.ERROR, "BLACK_BOX", "EmptyBlackBoxId")
      iovationPaymentInfoController.initRequest(blackBoxId!!, transactionMethod, transactionId, type)
      iovationPaymentInfoController.fetchData()
    }
  }


  private fun observeFundsChanged(owner: LifecycleOwner, observer: Observer<Boolean>) {
    fundsChangedLiveData.observe(owner, observer)
  }

  /**
   * Besides the stored session, mutates the user inside streamCurrentUser's current success value
   * and re-posts that same Response to both streams. Nothing is posted when the stream holds null
   * or an error.
   */
  private fun showHideFunds(show: Boolean) {
    NoviAccountStorage.shared.userSession?.hideFunds = show
    streamCurrentUser.value?.let {
      it.value?.also { user ->
        user.hideFunds = show
        streamCurrentUser.postValue(it)
        rxStreamCurrentUser.onNext(it)
      }
    }
  }

  /**
   * A login result with success not true, including null, triggers a full logout. Once the guest
   * session is fetched, the error is posted when streamError is set, and the callback gets that
   * session. On success, the login flags are stored, then the session is fetched in the returned
   * language, with configs.
   */
  internal fun handleUserLogin(
      data: UserLoginModel,
      isRememberMe: Boolean,
      enableFingerPrint: Boolean,
      streamError: Boolean,
      callBack: (GenericUserModel) -> Unit,
  ) {
    if (data.success != true) {
      logout {
        if (streamError) streamCurrentUser.postValue(Response.createOnError(HandledException(Exception(data.message))))
        NoviAccountStorage.shared.userSession?.let(callBack)
      }
      return
    }
    WebActionsManager.actionFinished()
    // Forwards the login data to the wearable manager as a LOGIN message.
    val baseObj = HuaweiMessageModel(HuaweiMessageModelDataTypes.LOGIN, data)
    huaweiWearManager.send(baseObj)
    WebActionsManager.actionFinished()
    NoviAccountStorage.shared.autoLoginToken = data.autoLoginToken
    NoviAccountStorage.shared.openUserPopUps = data.checkUserStatusUrl
    NoviAccountStorage.shared.showNoDepositors = data.showNoDepositors ?: false
    NoviAccountStorage.shared.showLimits = data.showLimits ?: false
    NoviAccountStorage.shared.userState = data.userState
    NoviAccountStorage.shared.showLastLogin = data.showLastLoginInfo
    // Reads the token back from storage, so it must run after autoLoginToken is assigned above.
    if (isRememberMe) LocalStorage.user.putCredentials(NoviAccountStorage.shared.autoLoginToken, enableFingerPrint)
    // The callback runs from the dispatch group after configs load. showLastLogin is set again
    // before sendLastLoginShow, because logout paths reset the last-login stream meanwhile.
    fetchSession(data.session?.language, true) { user ->
      saveUserDetails(user)
      // Posted once the session is stored: the reset screen it opens reads the kind of reset there.
      NoviAccountStorage.shared.showResetPassword.postValue(data.showPasswordReset)
      callBack(user)
      NoviAccountStorage.shared.showLastLogin = data.showLastLoginInfo
      NoviAccountStorage.shared.sendLastLoginShow()
    }
    // Assigned after fetchSession is started. getTransitionType reads this flag together with the
    // session's forcedTransition.
    NoviAccountStorage.shared.userHasTransition = data.showTransition ?: false
  }

  /**
   * Registers every notification type for this session, then keeps a single subscription to the
   * shared subject by disposing the old one. Events are routed by their type string. Numbers in
   * allData arrive as Double, as Gson decodes untyped JSON numbers, hence the Double casts
   * followed by toInt: a CategoryId of 3 arrives as 3.0 and becomes 3.
   */
  fun observeAccountState(user: ServerUserModel) {
    accountSubscribeManager.observeFreeBetStatus(user)
    accountSubscribeManager.observeKycUpdate(user)
    accountSubscribeManager.observeKycCategory(user)
    accountSubscribeManager.observeInboxMessageActivation(user)
    accountSubscribeManager.observeInboxMessageExpiration(user)
    accountSubscribeManager.observePromoCodeChange(user)
    accountSubscribeManager.observeUserSuspension(user)
    accountSubscribeManager.observeDepositLimit(user)
    accountSubscribeManager.observeTimeLimit(user)
    accountSubscribeManager.observeSessionPlayingTimeReached(user)
    accountSubscribeManager.observeSessionTimeReached(user)
    accountSubscribeManager.observeLossLimit(user)
    accountSubscribeManager.observePlayerLogout(user)
    accountSubscribeManager.observeFundsUpdated(user)
    accountSubscribeManager.observeCustomerDataChanged(user)
    accountSubscribeManager.observeLogout(user)
    accountSubscribeManager.observeSystemLogout(user)
    accountStateDisposable?.dispose()
    accountStateDisposable = accountSubscribeManager.accountStateSubject.subscribe { subscriber ->
      when (subscriber.value) {
        AccountNotification.kycStatus.type -> {
          // When the flag is absent, falls back to the current session's own KYC status.
          val isKycValid = subscriber.allData?.get("IsKycValid") as? Boolean
          observeKycStatus(isKycValid ?: !isNotKycVerified)
        }
        AccountNotification.kycCategory.type -> {
          val isValid = subscriber.allData?.get("IsValid") as? Boolean
          val status = subscriber.allData?.get("Status") as? Double
          val categoryId = subscriber.allData?.get("CategoryId") as? Double
          // The event is ignored unless all three values are present with the expected types.
          if (isValid == null || status == null || categoryId == null) return@subscribe
          updateKycCategory(categoryId.toInt(), isValid, status.toInt())
        }
        // A free-bet change refreshes both the session and the inbox indicator.
        AccountNotification.freebetChange.type -> {
          observeFreeBetNotification()
          observeInboxIndicatorNotification()
        }
        AccountNotification.promoCodeChange.type,
        AccountNotification.inboxMessageActivation.type,
        AccountNotification.inboxMessageExpiration.type -> observeInboxIndicatorNotification()
        // Limits are refreshed first. The notification is posted only when the event carries data.
        AccountNotification.timeLimitsReached.type -> {
          updateLimitSession()
          val allData = subscriber.allData ?: return@subscribe
          postTimeLimitsNotification(TimeLimitNotificationModel(allData))
        }
        AccountNotification.lossLimitsReached.type -> {
          updateLimitSession()
          val allData = subscriber.allData ?: return@subscribe
          postLossLimitsNotification(LossLimitNotificationModel(allData))
        }
        AccountNotification.depositLimitsReached.type -> {
          updateLimitSession()
          val allData = subscriber.allData ?: return@subscribe
          postDepositLimitNotification(LimitNotificationModel(allData))
        }
        AccountNotification.suspensionChanged.type -> updateUserSuspension()
        AccountNotification.timeLimitsReached.type -> {
          updateLimitSession()
          val allData = subscriber.allData ?: return@subscribe
          postTimeLimitsNotification(TimeLimitNotificationModel(allData))
        }
        AccountNotification.lossLimitsReached.type -> {
          updateLimitSession()
          val allData = subscriber.allData ?: return@subscribe
          postLossLimitsNotification(LossLimitNotificationModel(allData))
        }
        AccountNotification.depositLimitsReached.type -> {
          updateLimitSession()
          postDepositLimitNotification(mapDataToModel(subscriber.allData) as LimitNotificationModel)
        }
        AccountNotification.sessionPlayingTimeReached.type -> postSessionPlayingTimeReachedNotification()
        // Posts the 24-hour session notification. Reaching 100.0 with reached set forces a system
        // logout. Example: reachedStep 75.0 only notifies, while 100.0 with reached true also logs
        // out.
        AccountNotification.sessionLimitReached.type -> {
          val model = mapDataToModel(subscriber.allData) as LimitNotification24SessionModel
          postSessionTimeReached(model)
          if (model.sessionInfo.reached == true && model.sessionInfo.reachedStep == 100.0) systemLogout()
        }
        // Funds are refetched from the server instead of being read from the event.
        AccountNotification.fundsChanged.type -> fetchUserFunds()
        AccountNotification.customerDataChanged.type -> {
          // Acted on only when the event carries PasswordResetType.
          mapDataToUserChangeModel(subscriber.allData)?.let { updateSessionModel(it) }
        }
        AccountNotification.playerLogout.type -> {
          val clientNotification = subscriber.allData?.get("ClientNotification") as? Boolean
          val systemLogoutNotification = subscriber.allData?.get("SystemLogout") as? Boolean
          // Flags missing from the event or of another type become null and count as not set.
          handlePlayerLogout()(Pair(clientNotification, systemLogoutNotification))
        }
        AccountNotification.sessionLimitReached.type -> {
          val model = mapDataToModel(subscriber.allData) as LimitNotification24SessionModel
          postSessionTimeReached(model)
          if (model.sessionInfo.reached == true && model.sessionInfo.reachedStep == 100.0) systemLogout()
        }
      }
    }
  }

  /**
   * The first matching case wins. Both flags true posts a forced logout for the UI to handle.
   * SystemLogout alone calls systemLogout. Otherwise an authenticated user gets a regular logout,
   * and a guest gets nothing.
   */
  private fun handlePlayerLogout() = fun(pair: Pair<Boolean?, Boolean?>) {
    val clientNotification = pair.first
    val notification: Boolean? = pair.second
    when {
      notification == true && clientNotification == true -> postForcePlayerLogout(clientNotification)
      notification == true -> systemLogout()
      NoviAccountStorage.shared.userSession?.isAuthenticated == true -> logout()
    }
  }

  /**
   * Returns null for a null map or a missing PasswordResetType.
   */
  private fun mapDataToUserChangeModel(data: LinkedTreeMap<String, Any>?): UserChangeModel? {
    if (data?.get("PasswordResetType") == null) return null
    return UserChangeModel(data)
  }

  private fun postSessionPlayingTimeReachedNotification() {
    sessionPlayingTimeReachedNotification.postValue(Unit)
  }

  private fun updateUserSuspension() {
    userSuspensionDisposable?.dispose()
    // Only a successful response triggers a session refetch, and that refetch skips configs.
    disposable(suspensionUpdateController.response) { if (it.success == true) fetchSession(callBack = { }) }
    suspensionUpdateController.also { controller -> controller.initRequest() }.fetchData()
  }

  private fun observeKycStatus(isKycValid: Boolean) {
    showKYCVerification?.postValue(isKycValid)
  }

  /**
   * The session is refetched on any response, without configs.
   */
  private fun updateKycCategory(categoryId: Int, isValid: Boolean, status: Int) {
    kycCategoryController.also { it.initRequest(categoryId, isValid, status) }.run {
      disposable(kycCategoryController.response) { fetchSession(callBack = { }) }
      fetchData()
    }
  }

  private fun updateSessionModel(model: UserChangeModel) {
    // The server's response is ignored.
    updateSessionController.also { it.initRequest(UserDataChangedRequest(model)) }.run {
      disposable(updateSessionController.response) { }
      fetchData()
    }
  }

  /**
   * Disposes any earlier subscription, so one response handler remains. Any response triggers a
   * full session and config refetch.
   */
  private fun observeFreeBetNotification() {

    freeBetAutoUpdateDisposable?.dispose()
    freeBetAutoUpdateDisposable = freeBetController.response.subscribe {
      fetchSession(updateConfigs = true, callBack = { })
    }
    freeBetController.also { it.initRequest() }.fetchData()

  }

  private fun observeInboxIndicatorNotification() {
    inboxIndicatorDisposable?.dispose()
    // Posts whether the user has messages. The indicator itself is derived from this request, not
    // from the event.
    inboxIndicatorDisposable = inboxIndicatorController.response.subscribe {
      showInboxIndicatorMutable.postValue(it.userHasMessages)
    }
    inboxIndicatorController.also { it.initRequest() }.fetchData()
  }

  /**
   * A null user is ignored. The odds type, the session and the locale derived from the user's
   * language are stored together.
   */
  private fun saveUserDetails(user: GenericUserModel?) {
    if (user == null) return

    NoviAccountStorage.shared.putOddsRepresentation(OddType(user.oddType, true))
    NoviAccountStorage.shared.userSession = user
    NoviAccountStorage.shared.currentLocale = user.language.toLocale()
  }

  /**
   * Runs on the main thread via viewModelScope, which gives CountDownTimer a looper. The old timer
   * is cancelled first, so only one countdown is active. Its finish calls fetchSession, whose
   * success handler calls this method again. The refresh cycle therefore repeats every ten minutes
   * and stops after a failed fetch until the next successful one.
   */
  internal fun resetCountDownTimer() {
    viewModelScope.launch {
      countDownTimer?.get()?.cancel()
      countDownTimer = WeakReference(object : CountDownTimer(sessionRefreshTimeMilis, sessionRefreshTimeMilis) {
        override fun onTick(millisUntilFinished: Long) {}

        override fun onFinish() {
          fetchSession(callBack = { })
        }
      })
      countDownTimer?.get()?.start()
    }
  }

  /**
   * The blackbox read runs on the IO dispatcher. The caller suspends until it completes, then
   * receives the value.
   */
  private suspend fun getBlackBoxId(): String? {
    var blackBoxId: String? = null
    CoroutineScope(Dispatchers.IO).async {
      blackBoxId = FraudForceManager.getInstance().getBlackbox(getApplication<VelbetecApplication>())
    }.await()
    return blackBoxId
  }

  /**
   * Uses setValue, so this must be called on the main thread.
   */
  fun setInboxLiveData(inboxNotificationVisible: Boolean) {
    showInboxIndicatorMutable.value = inboxNotificationVisible
  }

  /**
   * Built on the IO dispatcher, hence postValue. The menu reflects the session flags at the time
   * of the call.
   */
  fun fetchProductMenu() {
    viewModelScope.launch(Dispatchers.IO) {
      productMenuList.postValue(dataFactory
          .createProductMenu(isNoviLeagueAvailable, isNoviboardAvailable, isGiftwheelAvailable))
    }
  }

  private fun mapDataToModel(data: LinkedTreeMap<String, Any>?): Any? {
    if (data == null) return null
    // A "Type" key selects the 24-hour session model. Any other non-null map becomes a
    // LimitNotificationModel.
    return if (data.containsKey("Type")) LimitNotification24SessionModel(data)
    else LimitNotificationModel(data)
  }

  private fun postDepositLimitNotification(data: LimitNotificationModel) {
    depositLimitNotification.postValue(data)
  }

  private fun postLossLimitsNotification(data: LossLimitNotificationModel) {
    lossLimitNotification.postValue(data)
  }

  private fun postTimeLimitsNotification(data: TimeLimitNotificationModel) {
    timeLimitNotification.postValue(data)
  }

  private fun postSessionTimeReached(data: LimitNotification24SessionModel) {
    sessionTimeReachedNotification.postValue(data)
  }

  /**
   * The server's response is ignored. This only refreshes limits before a limit notification is
   * shown.
   */
  private fun updateLimitSession() {
    disposable(updateUserLimitsController.response) { }
    updateUserLimitsController.also { it.fetchData() }
  }

  private fun postForcePlayerLogout(clientNotification: Boolean?) {
    // postValue is queued on the current instance, so its observers still receive this value
    // before the field is replaced.
    forcePlayerLogoutMutable.postValue(clientNotification)
    forcePlayerLogoutMutable = MutableLiveData()
  }

  fun observeForcedPlayerLogout(lifecycleOwner: LifecycleOwner, observer: Observer<Boolean>) {
    forcePlayerLogoutMutable = MutableLiveData()
    forcePlayerLogoutMutable.observe(lifecycleOwner, observer)
  }

  /**
   * Stops the pending refresh so no fetchSession fires after the view model is cleared.
   */
  override fun onCleared() {
    countDownTimer?.get()?.cancel()
    countDownTimer?.clear()
    super.onCleared()
  }

  /**
   * Returns null while transitionChecked is null or true. After a session fetch sets it to false,
   * forced transitions take priority: forcedTransition true gives FORCE_TRANSITION whatever the
   * show flag, and the show flag alone gives HAS_TRANSITION. Neither flag gives null.
   */
  fun getTransitionType(): TransitionType? {
    return NoviAccountStorage.shared.transitionChecked?.let { checkTransitionType()(it) }
  }

  private fun checkTransitionType(): (Boolean?) -> TransitionType? {
    var transitionType: TransitionType? = null
    return { isTransitionChecked ->
      if (isTransitionChecked == false)
        when {
          forcedTransition == true && showTransition == true -> {
            transitionType = TransitionType.FORCE_TRANSITION
          }
          forcedTransition == true -> {
            transitionType = TransitionType.FORCE_TRANSITION
          }
          showTransition == true -> {
            transitionType = TransitionType.HAS_TRANSITION
          }
        }
      transitionType
    }
  }

  /**
   * Marks transitions as checked, so getTransitionType returns null until the next successful
   * fetchSession.
   */
  fun resetTransition() {
    NoviAccountStorage.shared.transitionChecked = true
    NoviAccountStorage.shared.userHasTransition = false
  }

  private fun setFundsVisible(value: Boolean) {}

  fun getRegisterStructure() {}
}
