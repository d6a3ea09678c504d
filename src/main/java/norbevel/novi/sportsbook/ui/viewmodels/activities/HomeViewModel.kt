/*
 * Backs the home screen with three flows. Banner lists are fetched from a controller and mapped to
 * display models. Deep-link URLs are matched by suffix and turned into screen-navigation events.
 * Shared bet-slip links have their selections fetched and merged into the user's bet slip. Each
 * flow ends in a MutableLiveData that a lifecycle owner observes through the observe methods, and
 * most of those methods swap in a fresh LiveData first, so only values posted after the call reach
 * the new observer. A shared-slip link sets shareBetSlipResponse, asks
 * shareBetSlipStateComputation for a ShareBetSlipUserState, and then either applies that state
 * through handleShareBetId or posts it to showUserAction.
 */
package norbevel.novi.sportsbook.ui.viewmodels.activities

import android.graphics.Color

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope

import norbevel.novi.sportsbook.VelbetecApplication
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.base.BaseViewModel
import norbevel.novi.sportsbook.base.ViewState
import norbevel.novi.sportsbook.managers.TimerManager
import norbevel.novi.sportsbook.models.BannerItemModel
import norbevel.novi.sportsbook.ui.viewmodels.BetSlipViewModel
import norbevel.novi.sportsbook.utils.delegates.CompositeHandlerConformer

import com.velbetec.novilogger.managers.PrintLogger

import java.util.concurrent.locks.ReentrantLock

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import novi.norbevel.library.ConnectionManagerStorage
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.managers.BetSlipManager
import novi.norbevel.library.managers.BetSlipSheetState
import novi.norbevel.library.sportsbook.controllers.BannersController
import novi.norbevel.library.sportsbook.controllers.betslip.BetslipGetSharedController
import novi.norbevel.library.sportsbook.internal.models.share.GetShareBetslip

/**
 * shareBetSlipStateComputation picks, from the current slip size and the bet-builder ids, which
 * ShareBetSlipUserState a fetched shared slip leads to; this class only carries that choice out.
 */
class HomeViewModel(
    application: VelbetecApplication,
    private val shareBetSlipStateComputation: ShareBetSlipStateComputationImplConformer
) : BaseViewModel(application) {

    /**
     * Both controllers are built on first access through the top-level factories at the end, so a
     * screen that never fetches banners or opens a shared link never creates them.
     */
    private val shareBetController: BetslipGetSharedController by lazy(::createShareBetController)
    private val bannersController: BannersController by lazy(::createBannersController)
    private val compositeIdConformer: CompositeHandlerConformer by lazy { CompositeHandlerConformer() }

    /**
     * Holds the last mapped banner list, or null when the controller answered with no data; unlike
     * the other LiveData fields it is never replaced, so a new observer is handed the latest list
     * at once.
     */
    internal val banners = MutableLiveData<List<BannerItemModel>>()
    private var bannersScreenData = MutableLiveData<BannersScreen>()
    /**
     * Declared var because observeDeepLinkScreens replaces it; the post lambdas below read this
     * field when they run, so they always post to the newest instance.
     */
    private var deepLinkMutableScreen = MutableLiveData<DeepLinkScreen>()
    internal var showUserAction = MutableLiveData<ShareBetSlipUserState>()
    private var specialViewMutable = MutableLiveData<Boolean>()
    /**
     * Must be assigned before handleShareBetId runs any state other than ADD, otherwise the
     * lateinit access throws inside the IO coroutine.
     */
    lateinit var betSlipViewModel: BetSlipViewModel
    /**
     * Held while the dispatch block of handleShareBetId runs, so two launches never execute that
     * block at the same time.
     */
    private val lock = ReentrantLock()

    /**
     * Each handler ignores the URL it is given and only posts a fixed DeepLinkScreen; postValue
     * lets them be called from any thread.
     */
    private val postLive = { _: String ->
        deepLinkMutableScreen.postValue(DeepLinkScreen.LIVE)
    }

    private val postPreLive = { _: String ->
        deepLinkMutableScreen.postValue(DeepLinkScreen.PRELIVE)
    }

    private val postVirtuals = { _: String ->
        deepLinkMutableScreen.postValue(DeepLinkScreen.VIRTUALS)
    }

    private val postCoupon = { _: String ->
        deepLinkMutableScreen.postValue(DeepLinkScreen.COUPON)
    }

    private val postOffers = { _: String ->
        deepLinkMutableScreen.postValue(DeepLinkScreen.OFFERS)
    }

    private val postNovileague = { _: String ->
        deepLinkMutableScreen.postValue(DeepLinkScreen.NOVILEAGUE)
    }

    private val postCasino = { _: String ->
        deepLinkMutableScreen.postValue(DeepLinkScreen.CASINO)
    }

    private val postLiveCasino = { _: String ->
        deepLinkMutableScreen.postValue(DeepLinkScreen.LIVE_CASINO)
    }

    private val postNoviladies = { _: String ->
        deepLinkMutableScreen.postValue(DeepLinkScreen.NOVILADIES)
    }

    /**
     * Last shared slip with at least one selection and its composite ids computed;
     * handleShareBetId reads it and onCleared drops it.
     */
    internal var shareBetSlipResponse: GetShareBetslip? = null

    /**
     * The response subscription is registered before fetchData is called, so the reply already has
     * a listener when it arrives.
     */
    fun fetchBanners(bannersScreen: BannersScreen) {
        disposable(bannersController.response) {
            banners.postValue(
                it?.let {

                    // Only LIVE selects the live banner set; any other screen value falls back to
                    // the pre-live set.
                    val data = when (bannersScreen) {
                        BannersScreen.LIVE -> it.sportsbooklive
                        else -> it.sportsbookprelive
                    }

                    // A null or empty background colour falls back to #303540, and
                    // Color.parseColor throws on a malformed one. Opacity is a percentage
                    // truncated to an integer and scaled to 0–255: 50 gives 50*255/100 = 127, and
                    // 100 gives 255. Icon and image paths are joined to the shared base URL by
                    // plain concatenation.
                    data?.map { banner ->
                        BannerItemModel(
                            title = banner.title,
                            activeColor = Color.parseColor(if (banner.backgroundColor.isNullOrEmpty()) "#303540" else banner.backgroundColor),
                            alphaLevel = banner.backgroundOpacity.toInt() * 255 / 100,
                            backgroundIcon = ConnectionManagerStorage.shared.baseUrl + banner.backgroundIcon,
                            backgroundImage = ConnectionManagerStorage.shared.baseUrl + banner.backgroundImage,
                            actionsButtons = banner.actionButtons.native
                        )
                    }

                }
            )
        }

        bannersController.fetchData()
    }

    /**
     * Starts TimerManager before registering the observer; stopObservation is the counterpart that
     * stops it.
     */
    override fun observe(owner: LifecycleOwner, observer: Observer<ViewState>) {
        TimerManager.start()
        super.observe(owner, observer)
    }

    /**
     * Also detaches the owner from the deep-link and special-view streams; the banner streams are
     * detached separately by stopBannerObservation.
     */
    override fun stopObservation(owner: LifecycleOwner) {
        super.stopObservation(owner)
        TimerManager.stop()
        deepLinkMutableScreen.removeObservers(owner)
        specialViewMutable.removeObservers(owner)
    }

    /**
     * Dropping the response makes any later handleShareBetId launch return early.
     */
    override fun onCleared() {
        super.onCleared()
        shareBetSlipResponse = null
    }

    var lastSelectedTabPosition: Int = 0

    fun stopBannerObservation(owner: LifecycleOwner) {
        banners.removeObservers(owner)
        bannersScreenData.removeObservers(owner)
    }

    /**
     * The value reaches the observer from observeBannersNavigation only if that call came first,
     * because that call swaps the LiveData.
     */
    fun postBannersScreen(item: BannersScreen) {
        bannersScreenData.postValue(item)
    }

    /**
     * A null flag is posted as false, so this call never delivers null.
     */
    fun postSpecialView(isSpecialView: Boolean?) {
        specialViewMutable.postValue(isSpecialView ?: false)
    }

    fun observeBanners(viewLifecycleOwner: LifecycleOwner, observer: Observer<List<BannerItemModel>>) {
        banners.observe(viewLifecycleOwner, observer)
    }

    /**
     * A fresh LiveData is created before observing, so a value posted earlier to the old instance
     * is not replayed here, and any earlier observer stays on the old instance and receives
     * nothing further; the three observe methods below do the same.
     */
    fun observeSpecialView(viewLifecycleOwner: LifecycleOwner, observer: Observer<Boolean>) {
        specialViewMutable = MutableLiveData()
        specialViewMutable.observe(viewLifecycleOwner, observer)
    }

    fun observeBannersNavigation(viewLifecycleOwner: LifecycleOwner, observer: Observer<BannersScreen>) {
        bannersScreenData = MutableLiveData()
        bannersScreenData.observe(viewLifecycleOwner, observer)
    }

    fun observeDeepLinkScreens(viewLifecycleOwner: LifecycleOwner, observer: Observer<DeepLinkScreen>) {
        deepLinkMutableScreen = MutableLiveData()
        deepLinkMutableScreen.observe(viewLifecycleOwner, observer)
    }

    fun observeShareBetslip(viewLifecycleOwner: LifecycleOwner, observer: Observer<ShareBetSlipUserState>) {
        showUserAction = MutableLiveData()
        showUserAction.observe(viewLifecycleOwner, observer)
    }

    /**
     * Identity mapping: the URL reaches each predicate and listener unchanged.
     */
    private fun deepLink(): (String) -> String = { data ->
        data
    }

    /**
     * Every pair whose predicate matches fires, not just the first. A URL matching several
     * suffixes posts several screens, and because postValue keeps only the latest pending value,
     * the observer may see only the last one. The shared-bet listener is built anew by
     * postShareBetSlip on each call.
     */
    fun handleDeepLinks(data: String?) {
        if (data.isNullOrEmpty()) return
        val handlers = listOf(
            { it: String -> it.endsWith(app.getString(R.string.live_stoixima)) } to postLive,
            { it: String -> it.endsWith(app.getString(R.string.stoixima)) } to postPreLive,
            { it: String -> it.endsWith(app.getString(R.string.virtuals)) } to postVirtuals,
            { it: String -> it.endsWith(app.getString(R.string.coupon)) } to postCoupon,
            { it: String -> it.endsWith(app.getString(R.string.prosfores)) } to postOffers,
            { it: String -> it.endsWith(app.getString(R.string.novileague_prefix)) } to postNovileague,
            { it: String -> it.endsWith(app.getString(R.string.casino)) } to postCasino,
            { it: String -> it.endsWith(app.getString(R.string.live_casino)) } to postLiveCasino,
            { it: String -> it.endsWith(app.getString(R.string.noviladies)) } to postNoviladies,
            { it: String -> it.contains("sports/shared-bet/") } to postShareBetSlip()
        )
        handlers.forEach { (predicate, listener) ->
            deepLink()(data).apply {
                if (predicate(this)) listener.invoke(this)
            }
        }
    }

    /**
     * For a URL ending in sports/shared-bet/12345 the id is 12345. Any text after the number, such
     * as a trailing slash, makes toLong throw; the exception is only printed, so nothing is
     * fetched. The response subscription is registered before initRequest and fetchData.
     */
    private fun postShareBetSlip(): (String?) -> Unit = {
        try {
            it?.substringAfter("sports/shared-bet/")
                ?.toLong()
                ?.let { shareBetId ->
                    disposable(shareBetController.response) { bs ->
                        bs.let {
                            // An empty shared slip is ignored: no state is computed and
                            // shareBetSlipResponse keeps its previous value.
                            if (it.selections.isNotEmpty()) {
                                // Composite ids are computed here because handleShareBetId adds
                                // bets by compositeId.
                                it.selections.forEach { selection -> selection.computerCompositeId() }
                                shareBetSlipResponse = it

                                val isBetbuilder = it.isBetBuilder
                                // Only a bet-builder slip supplies a context id, taken from its
                                // first selection; otherwise null is passed on.
                                val sharedSlipBuilderId =
                                    if (isBetbuilder) it.selections.firstOrNull()?.betContextId else null
                                val userBuilderId = NoviAccountStorage.shared.userSession?.betBuilderBetContextId
                                val isUserBetSlipEmpty = BetSlipManager.getBetSlipSelectionsSize() > 0
                                // Count of current plus shared selections, e.g. 3 already in the
                                // slip and 2 shared give 5.
                                val sharedSelectionsSize = BetSlipManager.getBetSlipSelectionsSize() + it.selections.size

                                // ADD_ALL_WITHOUT_ALERT is applied as plain ADD, the two no-alert
                                // bet-builder states are applied as they are, and every other
                                // state is posted to showUserAction for the screen to handle.
                                with(shareBetSlipStateComputation.handleShareBetId(isUserBetSlipEmpty, sharedSlipBuilderId, userBuilderId, sharedSelectionsSize)) {
                                    when (this) {
                                        ShareBetSlipUserState.ADD_ALL_WITHOUT_ALERT -> handleShareBetId(ShareBetSlipUserState.ADD)
                                        ShareBetSlipUserState.ADD_ALL_DISABLE_BB_WITHOUT_ALERT,
                                        ShareBetSlipUserState.ADD_ALL_ENABLE_BB_WITHOUT_ALERT -> handleShareBetId(this)
                                        else -> showUserAction.postValue(this)
                                    }
                                }
                            }
                        }
                    }
                    shareBetController.initRequest(shareBetId)
                    shareBetController.fetchData()
                }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Runs on Dispatchers.IO. The early return for a missing response still passes through
     * finally, so the lock is released. The bet-builder ids are read once before any branch runs,
     * so every callback uses the same values.
     */
    fun handleShareBetId(state: ShareBetSlipUserState) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                lock.lock()

                if (shareBetSlipResponse == null) return@launch
                val isBetBuilder = shareBetSlipResponse!!.isBetBuilder
                val userBetBuilderId = NoviAccountStorage.shared.userSession?.betBuilderBetContextId
                val shareBetBuilderId = if (isBetBuilder) shareBetSlipResponse!!.selections.firstOrNull()?.betContextId else null

                when (state) {
                    // Adds on top of the existing slip without clearing it, opening the sheet or
                    // touching betSlipViewModel.
                    ShareBetSlipUserState.ADD -> {
                        BetSlipManager.clearSubscribers()
                        shareBetSlipResponse!!.selections.forEach {
                            BetSlipManager.tryAddBet(it.compositeId)
                        }
                    }
                    // The shared selections are added only inside the clear callback, which orders
                    // them after the clear.
                    ShareBetSlipUserState.REPLACE -> {
                        BetSlipManager.clearWithCallback {
                            BetSlipManager.clearSubscribers()
                            betSlipViewModel.setBetSlipState(BetSlipSheetState.OPEN)
                            shareBetSlipResponse!!.selections.forEach {
                                BetSlipManager.tryAddBet(it.compositeId)
                            }
                        }
                    }
                    // Calls singleToggleBetBuilder with the user's bet-builder id, then, in its
                    // callback, with the shared slip's id, and only then opens the sheet and adds
                    // bets; the nesting fixes that order.
                    ShareBetSlipUserState.REPLACE_BB -> {
                        BetSlipManager.clearWithCallback {
                            BetSlipManager.clearSubscribers()
                            betSlipViewModel.singleToggleBetBuilder(userBetBuilderId) {
                                betSlipViewModel.singleToggleBetBuilder(shareBetBuilderId) {
                                    betSlipViewModel.setBetSlipState(BetSlipSheetState.OPEN)
                                    shareBetSlipResponse!!.selections.forEach {
                                        BetSlipManager.tryAddBet(it.compositeId)
                                    }
                                }
                            }
                        }
                    }
                    // No clear and no sheet change: only the user's bet-builder id is toggled
                    // before the shared bets are added.
                    ShareBetSlipUserState.ADD_ALL_DISABLE_BB_WITHOUT_ALERT -> {
                        betSlipViewModel.singleToggleBetBuilder(userBetBuilderId) {
                            BetSlipManager.clearSubscribers()
                            shareBetSlipResponse!!.selections.forEach {
                                BetSlipManager.tryAddBet(it.compositeId)
                            }
                        }
                    }
                    //Enable BB
                    ShareBetSlipUserState.ADD_ALL_ENABLE_BB_WITHOUT_ALERT -> {
                        // Toggles with the shared slip's bet-builder id, which is null for a
                        // non-builder slip, then adds without clearing.
                        betSlipViewModel.singleToggleBetBuilder(shareBetBuilderId) {
                            BetSlipManager.clearSubscribers()
                            shareBetSlipResponse!!.selections.forEach {
                                BetSlipManager.tryAddBet(it.compositeId)
                            }
                        }
                    }
                    //Disable BB
                    ShareBetSlipUserState.ADD_ALL_DISABLE_BB -> {
                        // Like REPLACE, but toggles with the user's bet-builder id between the
                        // clear and the additions.
                        BetSlipManager.clearWithCallback {
                            betSlipViewModel.singleToggleBetBuilder(userBetBuilderId) {
                                BetSlipManager.clearSubscribers()
                                betSlipViewModel.setBetSlipState(BetSlipSheetState.OPEN)
                                shareBetSlipResponse!!.selections.forEach {
                                    BetSlipManager.tryAddBet(it.compositeId)
                                }
                            }
                        }
                    }
                    // Same steps as REPLACE.
                    ShareBetSlipUserState.REPLACE_ALL_FOR_SAME_BB -> {
                        BetSlipManager.clearWithCallback {
                            BetSlipManager.clearSubscribers()
                            betSlipViewModel.setBetSlipState(BetSlipSheetState.OPEN)
                            shareBetSlipResponse!!.selections.forEach {
                                BetSlipManager.tryAddBet(it.compositeId)
                            }
                        }
                    }
                    //Replace & Enable
                    ShareBetSlipUserState.REPLACE_AND_ENABLE_BB -> {
                        // Clears, toggles with the shared slip's bet-builder id, then opens the
                        // sheet and adds the selections.
                        BetSlipManager.clearWithCallback {
                            BetSlipManager.clearSubscribers()
                            betSlipViewModel.singleToggleBetBuilder(shareBetBuilderId) {
                                betSlipViewModel.setBetSlipState(BetSlipSheetState.OPEN)
                                shareBetSlipResponse!!.selections.forEach {
                                    BetSlipManager.tryAddBet(it.compositeId)
                                }
                            }
                        }
                    }
                    else -> PrintLogger.simpleLog("handleShareBetId", state.toString())
                }
            } finally {
                lock.unlock()
            }
        }
    }

    /**
     * Builds each selection's bet id from its context type sysname and instance id, then applies
     * the returned function to betContextId; each add runs in its own IO coroutine, so the
     * additions have no fixed order.
     */
    private fun addSelections(): (GetShareBetslip) -> Unit = { data ->
        data.selections.forEach { selection ->
            val item = compositeIdConformer.handleCompositeId(selection.betContextTypeSysname, selection.betInstanceId).invoke(selection.betContextId)
            viewModelScope.launch(Dispatchers.IO) {
                BetSlipManager.tryAddBet(item)
            }
        }
    }
}

/**
 * Factory used by the lazy delegate of shareBetController; createBannersController plays the same
 * role for bannersController.
 */
private fun createShareBetController() = BetslipGetSharedController()

private fun createBannersController() = BannersController()
