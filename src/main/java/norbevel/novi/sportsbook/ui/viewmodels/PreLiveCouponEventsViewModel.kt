/*
 * Drives a pre-live coupon screen. It asks CouponLevelTwoController for second-level menu data for
 * one or several selected leagues, writes the answer into those league models and keeps them in
 * allCouponLeagueItems, with one marked as selected and published as a title list in viewState.
 * Picking a sub-item asks CouponGamesControllerV2 for games, and dataFactory converts the response
 * into localData. postData turns localData into pager content, the expand/collapse button state
 * and the expanded flag. Screens subscribe through the observe methods and detach through
 * stopObservation, and clearAll wipes state, destroys the games controller and returns to loading.
 */
package norbevel.novi.sportsbook.ui.viewmodels

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import norbevel.novi.sportsbook.VelbetecApplication
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.base.BaseViewModel
import norbevel.novi.sportsbook.base.ViewState
import norbevel.novi.sportsbook.data_factories.PreLiveCouponEventsDataFactory
import norbevel.novi.sportsbook.data_factories.StateLeague
import norbevel.novi.sportsbook.data_factories.StatesOfExpandCollapse
import norbevel.novi.sportsbook.models.LoadingModel
import norbevel.novi.sportsbook.models.coupon.CouponLeagueModel
import norbevel.novi.sportsbook.models.coupon.CouponMarketViews
import norbevel.novi.sportsbook.models.local.prelive.BottomSheetModelItem
import norbevel.novi.sportsbook.models.local.prelive.CouponTitleModelItem
import norbevel.novi.sportsbook.utils.delegates.CompetitionsConformerImpl

import novi.norbevel.library.sportsbook.CouponLevelTwoController
import novi.norbevel.library.sportsbook.controllers.coupon.CouponGamesControllerV2
import novi.norbevel.library.sportsbook.internal.models.events.CompetitionMarketViewModel
import novi.norbevel.library.sportsbook.internal.models.events.CouponMarketViewModel
import novi.norbevel.library.sportsbook.internal.models.events.CouponMenuItemModel

class PreLiveCouponEventsViewModel(
    application: VelbetecApplication,
    private val dataFactory: PreLiveCouponEventsDataFactory
) : BaseViewModel(application) {

    /**
     * Mirrors expandCollapseButtonState so setOpacityExpandCollapseButton can read it at once;
     * postData sets it true only when localData's competition list has entries.
     */
    private var isButtonEnabled: Boolean = false
    /**
     * Recomputed in setDefaultSelectedCoupon as "more than one league held" and passed to the
     * title-list builders.
     */
    private var isMultipleView: Boolean = false
    /**
     * Set only by the single-league fetch, when the menu sysname is in
     * EditCouponViewModel.listOfExtra; it chooses the drawables and loading colours below and is
     * passed to dataFactory conversions.
     */
    var isSpecialLeagueView: Boolean = false
        private set
    /**
     * Converted games response; stays null until the first games response, and postData does
     * nothing while it is null.
     */
    private var localData: Pair<MutableList<CouponMarketViewModel>, MutableList<CompetitionMarketViewModel>>? =
        null
    /**
     * Last selected league id, used by handleListItems to reselect the same league after a
     * refetch; cleared only by resetSelectionLeague.
     */
    private var selectedRecyclerLeagueMarketViewId: Int? = null
    /**
     * Taken from the games request, but stored only when its response arrives; dataFactory uses it
     * to scope expand and collapse.
     */
    private var subItemId: Int? = null
    private val competitionsConformer: CompetitionsConformerImpl by lazy {
        CompetitionsConformerImpl()
    }

    /**
     * Leagues on screen; handleOneItemClicked and handleListItems replace it wholesale, and
     * removeDataAndReturnsIfItIsEmpty shrinks it.
     */
    private var allCouponLeagueItems = mutableSetOf<CouponLeagueModel>()
    /**
     * A var because observeViewPagerFragmentData swaps in a new instance for each new observer.
     */
    private var viewPagerFragmentData = MutableLiveData<List<Any>?>()
    private var selectedCouponLeagueItem = MutableLiveData<CouponLeagueModel?>()
    private var isSpecialViewMutable = MutableLiveData<Boolean?>()
    private var selectedPositionFromChip = MutableLiveData<Int?>()

    private var bottomSheetDataList: List<BottomSheetModelItem>? = emptyList()
    private val couponLevelTwoController: CouponLevelTwoController by lazy {
        CouponLevelTwoController()
    }
    private val couponsGamesControllerV2: CouponGamesControllerV2 by lazy {
        CouponGamesControllerV2()
    }
    /**
     * Field copy of expandCollapseState; postValue delivers later on the main thread, so code in
     * this class reads this field instead of the LiveData value.
     */
    private var isExpanded = true

    private var expandCollapseState = MutableLiveData<Boolean>()
    private val expandCollapseButtonState = MutableLiveData<Boolean>()

    private fun setExpanded(isExpand: Boolean) {
        isExpanded = isExpand
        expandCollapseState.postValue(isExpand)
    }

    private fun setButtonEnabled(isEnable: Boolean) {
        isButtonEnabled = isEnable
        expandCollapseButtonState.postValue(isEnable)
    }

    /**
     * After the base cleanup, detaches the owner from these streams as well.
     */
    override fun stopObservation(owner: LifecycleOwner) {
        super.stopObservation(owner)
        viewPagerFragmentData.removeObservers(owner)
        selectedCouponLeagueItem.removeObservers(owner)
        expandCollapseButtonState.removeObservers(owner)
        isSpecialViewMutable.removeObservers(owner)
        selectedPositionFromChip.removeObservers(owner)
    }

    /**
     * Loading is set before the base reset runs.
     */
    override fun resetData() {
        viewState = ViewState.Loading(null)
        super.resetData()
    }

    /**
     * dataFactory classifies how many competitions are collapsed. All collapsed forces false and
     * all expanded forces true, while a mix keeps the current flag: if isExpanded was true and the
     * state is MIDDLE, it stays true, so the next toggle collapses everything.
     */
    private fun updateIsExpanded(sizeOfCompetition: Int?) {
        val state = dataFactory.checkSizeOfCollapsedItems(sizeOfCompetition)
        val expanded = when (state) {
            StatesOfExpandCollapse.COLLAPSED_ALL -> {
                false
            }
            StatesOfExpandCollapse.MIDDLE -> {
                isExpanded
            }
            StatesOfExpandCollapse.EXPANDED_ALL -> {
                true
            }
        }
        setExpanded(expanded)
    }

    /**
     * Bails out when no games response has arrived yet. Otherwise the conversion returns the pager
     * list plus a collapsed-item count, which then drives the button and the expanded flag.
     */
    override fun postData() {
        super.postData()
        val secondPair =
            localData?.second ?: return
        val pair = dataFactory.convertEditCoupon(
            localData ?: return,
            null,
            isSpecialLeagueView,
            competitionsConformer
        )
        val viewPagerFragmentDataLocal = pair.first
        val sizeOfCollapseItems = pair.second
        viewPagerFragmentData.postValue(viewPagerFragmentDataLocal)
        setButtonEnabled(secondPair.isNotEmpty())
        updateIsExpanded(sizeOfCollapseItems)
    }

    /**
     * Looks up a league by marketViewGroupId among allCouponLeagueItems through dataFactory.
     */
    private val returnTheMatchingItem: (Int?) -> CouponLeagueModel? = { selectedCoupon ->
        dataFactory.returnTheMatchingItem(
            selectedCoupon,
            allCouponLeagueItems
        )
    }

    internal fun removeItemFromTheAllCouponList(): (CouponLeagueModel) -> Unit = {
        allCouponLeagueItems.remove(it)
    }

    /**
     * Removes the matching league from this set and, through the callback, from the caller's
     * selection, then selects the first remaining league. Nothing is selected when the set is
     * empty, because setDefaultSelectedCoupon ignores null. Example: with two leagues, removing
     * one selects the other, makes isMultipleView false and returns false.
     */
    fun removeDataAndReturnsIfItIsEmpty(
        marketViewGroupId: Int?,
        removeItemFromSelectedCouponItems: (CouponLeagueModel) -> Unit
    ): Boolean {

        returnTheMatchingItem.invoke(marketViewGroupId)?.let {
            removeItemFromTheAllCouponList().invoke(it)
            removeItemFromSelectedCouponItems(it)
        }
        setDefaultSelectedCoupon(allCouponLeagueItems.firstOrNull())
        return allCouponLeagueItems.isEmpty()
    }

    /**
     * The returned lambda rebuilds the title list with the given title item in the given
     * StateLeague and publishes it as Loaded; the selection is left unchanged.
     */
    fun recreateRecyclerListAndSetSelectedItemToStateToBeDeletedOrNot(): (Pair<CouponTitleModelItem, StateLeague>) -> Unit =
        {
            viewState = ViewState.Loaded(
                dataFactory.createTitleListDeleted(
                    allCouponLeagueItems,
                    it.first,
                    it.second,
                    isMultipleView
                )
            )
        }

    /**
     * Returns what prepareDataForBottomSheet last built; it is null when there was no selected
     * league or it had no subItems.
     */
    fun fetchToolBarData() = bottomSheetDataList

    /**
     * Flags the sub-item whose index equals currentItem, so currentItem 1 marks the second entry.
     * It reads selectedCouponLeagueItem.value, which may not yet hold a value that is still being
     * posted.
     */
    fun prepareDataForBottomSheet(currentItem: Int?) {
        bottomSheetDataList =
            selectedCouponLeagueItem.value?.subItems?.mapIndexed { index, fmCouponMarketViews ->
                BottomSheetModelItem(
                    fmCouponMarketViews,
                    currentItem == index
                )
            }
    }

    /**
     * Maps a chip's id to a tab position with dataFactory and posts that position to
     * observeChipSelection subscribers.
     */
    fun findPositionSelectedFromChip(): (Int?) -> Unit = {
        selectedPositionFromChip.postValue(
            dataFactory.findLocationOfTabLayout(
                it,
                selectedCouponLeagueItem.value?.subItems
            )
        )
    }

    fun recreateRecyclerListAndSelectedItem(marketViewId: Int?) {
        recreateRecyclerListAndSetSelectedItem().invoke(marketViewId)
    }

    fun observeSelectedCouponLeagueItem(
        owner: LifecycleOwner,
        observer: Observer<in CouponLeagueModel?>
    ) {
        selectedCouponLeagueItem.observe(owner, observer)
    }

    fun observeExpandCollapseButtonState(
        owner: LifecycleOwner,
        observer: Observer<in Boolean>
    ) {
        expandCollapseButtonState.observe(owner, observer)
    }

    fun observeIsSpecialView(
        owner: LifecycleOwner,
        observer: Observer<in Boolean?>
    ) {
        isSpecialViewMutable.observe(owner, observer)
    }

    fun observeChipSelection(
        owner: LifecycleOwner,
        observer: Observer<in Int?>
    ) {
        selectedPositionFromChip.observe(owner, observer)
    }

    fun stopObserveSelectedCouponLeagueItem(owner: LifecycleOwner) {
        selectedCouponLeagueItem.removeObservers(owner)
    }

    /**
     * Clears leagues and streams and resets flags and subItemId, then destroys the games
     * controller. resetData runs last so the screen ends in Loading.
     * selectedRecyclerLeagueMarketViewId is left for resetSelectionLeague.
     */
    fun clearAll() {
        allCouponLeagueItems.clear()
        viewPagerFragmentData.postValue(null)
        selectedCouponLeagueItem.postValue(null)
        isSpecialViewMutable.postValue(null)
        selectedPositionFromChip.postValue(null)
        isMultipleView = false
        isSpecialLeagueView = false
        subItemId = null
        destroyControllers()
        resetData()
    }

    /**
     * Exactly one league takes the single path; zero or several take the multiples path, where an
     * empty list requests an empty id string.
     */
    fun optionToFetchData(selectedCoupons: List<CouponLeagueModel>, rootMarketId: Int) {
        if (selectedCoupons.size != 1) {
            fetchSecondLevelDataForMultiples(selectedCoupons, rootMarketId)
        } else {
            fetchSecondLevelDataForItem(selectedCoupons.firstOrNull(), rootMarketId)
        }
    }

    /**
     * Subscribes to the controller response first, then starts the request.
     */
    private fun fetchSecondLevelDataForItem(
        selectedCoupon: CouponLeagueModel?,
        rootMarketId: Int
    ) {
        disposable(couponLevelTwoController.response) { menuModel ->
            val menu = menuModel.items.firstOrNull {
                it?.marketViewGroupId == selectedCoupon?.marketViewGroupId
            }
            isSpecialLeagueView = EditCouponViewModel.listOfExtra.contains(menu?.marketViewGroupSysname)
            isSpecialViewMutable.postValue(isSpecialLeagueView)
            val subItems = menu?.subItems?.map {
                CouponMarketViews(
                    marketViewGroupId = it.marketViewGroupId,
                    caption = it.caption,
                )
            }
            // Writes into the passed model itself, so any holder of that same instance sees the
            // new data.
            selectedCoupon?.subItems = subItems
            selectedCoupon?.caption = menu?.caption
            selectedCoupon?.regionImageId = menu?.imageId
            selectedCoupon?.relatedLeagues = menu?.regionRelatedItems
            // The title list built from here uses the isSpecialLeagueView field set above.
            selectedCoupon?.let { handleOneItemClicked(it) }
        }

        // A null selectedCoupon sends the text "null" as the id, because toString on a null
        // receiver yields "null".
        couponLevelTwoController.initRequest(
            rootMarketId,
            selectedCoupon?.marketViewGroupId.toString()
        )
        couponLevelTwoController.fetchData()
    }

    /**
     * Ids are joined with commas, so leagues 12 and 34 request "12,34". Each model is filled from
     * its matching menu item, and isSpecialLeagueView is not updated on this path.
     */
    private fun fetchSecondLevelDataForMultiples(
        selectedCoupons: List<CouponLeagueModel>,
        rootMarketId: Int
    ) {
        disposable(couponLevelTwoController.response) { menuModel ->
            selectedCoupons.forEach {
                val menu = menuModel.items.firstOrNull { item ->
                    item?.marketViewGroupId == it.marketViewGroupId
                }
                val subItems = menu?.subItems?.map { sub ->
                    CouponMarketViews(
                        marketViewGroupId = sub.marketViewGroupId,
                        caption = sub.caption,
                    )
                }
                it.subItems = subItems
                it.relatedLeagues = menu?.regionRelatedItems
            }
            handleListItems(selectedCoupons)
        }
        val ids = selectedCoupons.joinToString(",") { it.marketViewGroupId.toString() }
        couponLevelTwoController.initRequest(rootMarketId, ids)
        couponLevelTwoController.fetchData()
    }

    fun fetchDataForThisSubItem(
        subItemMarketViewGroupId: Int?
    ) {
        // subItemId and the tab serialization change only once games arrive. The current expanded
        // flag is re-posted before postData recomputes it.
        disposable(couponsGamesControllerV2.response) {
            subItemId = subItemMarketViewGroupId
            dataFactory.serializeTabWithCollapseItems(
                subItemMarketViewGroupId
            )
            localData = dataFactory.convertCouponLocal(it)
            expandCollapseState.postValue(isExpanded)
            postData()
        }
        // With a null id the response is subscribed to but no request is sent.
        couponsGamesControllerV2.apply {
            subItemMarketViewGroupId?.let {
                couponsGamesControllerV2.initRequest(subItemMarketViewGroupId)
                couponsGamesControllerV2.fetchData()
            }
        }
    }

    fun observeViewPagerFragmentData(
        owner: LifecycleOwner,
        observer: Observer<in List<Any>?>
    ) {
        // Replaces the stream so the new observer starts without earlier values
        viewPagerFragmentData = MutableLiveData()
        viewPagerFragmentData.observe(owner, observer)
    }

    /**
     * Posts a single loading entry: the dark logo on white for normal leagues, the plain logo on
     * transparent for special ones.
     */
    fun viewPagerLoadingState() {
        val loadingState = if (!isSpecialLeagueView) {
            LoadingModel(
                R.drawable.ic_logo_toolbar_n_dark,
                R.color.colorWhite
            )
        } else LoadingModel(
            R.drawable.ic_logo_toolbar_n,
            R.color.transparent
        )
        viewPagerFragmentData.postValue(arrayListOf(loadingState))
    }

    fun removeSignalRObservable() {
        couponsGamesControllerV2.stopSignalRObservation()
    }

    fun resetSelectionLeague() {
        selectedRecyclerLeagueMarketViewId = null
    }

    /**
     * Flips the flag first. Expanding goes to dataFactory directly, while collapsing needs
     * localData and is skipped without it. postData can then override the flag through
     * updateIsExpanded.
     */
    fun setToggleAll() {
        setExpanded(!isExpanded)
        if (isExpanded) {
            dataFactory.expandCompetitions(subItemId)
        } else {
            localData?.let {
                dataFactory.collapseAllCompetitions(
                    it,
                    subItemId
                )
            }
        }
        postData()
    }

    /**
     * When collapsed it returns the expanded-arrows drawable and when expanded the
     * collapsed-arrows one, with white variants on special views.
     */
    fun setExpandCollapseImageState(): Int {
        return if (!isExpanded) {
            if (!isSpecialLeagueView) R.drawable.ic_expanded_arrows
            else R.drawable.ic_expanded_arrows_white
        } else {
            if (!isSpecialLeagueView) R.drawable.ic_collapsed_arrows
            else R.drawable.ic_collapsed_arrows_white
        }
    }

    /**
     * A disabled button is drawn at 20% opacity.
     */
    fun setOpacityExpandCollapseButton(): Float {
        return if (isButtonEnabled) {
            1.0f
        } else {
            0.2f
        }
    }

    fun setDotsBackgroundImage(): Int {
        return if (!isSpecialLeagueView) {
            R.drawable.ic_dots_pre_live
        } else {
            R.drawable.ic_dots_special
        }
    }

    /**
     * An id that matches no held league yields null, and then nothing changes.
     */
    private fun recreateRecyclerListAndSetSelectedItem(): (Int?) -> Unit = {
        setDefaultSelectedCoupon(
            dataFactory.returnTheMatchingItem(
                it,
                allCouponLeagueItems
            )
        )
    }

    /**
     * Replaces every held league with this one, which makes isMultipleView false.
     */
    private fun handleOneItemClicked(
        selectedCouponMode: CouponLeagueModel,
        isSpecialLeague: Boolean = false
    ) {
        allCouponLeagueItems.clear()
        allCouponLeagueItems.add(selectedCouponMode)
        setDefaultSelectedCoupon(selectedCouponMode, isSpecialLeague)
    }

    /**
     * Keeps the earlier selection when possible. If 34 was selected and the new list is [12, 34],
     * 34 is reselected; if 34 is gone, 12 is selected.
     */
    internal fun handleListItems(selectedCouponItems: List<CouponLeagueModel>) {
        allCouponLeagueItems.clear()
        allCouponLeagueItems.addAll(selectedCouponItems)
        if (selectedRecyclerLeagueMarketViewId != null) {
            val item =
                selectedCouponItems.firstOrNull { it.marketViewGroupId == selectedRecyclerLeagueMarketViewId }
                    ?: selectedCouponItems.firstOrNull()
            setDefaultSelectedCoupon(item, false)
        } else
            setDefaultSelectedCoupon(selectedCouponItems.firstOrNull(), false)
    }

    /**
     * Does nothing for null. Otherwise it posts the selection, records its id, recomputes
     * isMultipleView before building the title list, and publishes the league's related leagues.
     */
    private fun setDefaultSelectedCoupon(
        couponLeagueModel: CouponLeagueModel?,
        isSpecialLeague: Boolean = false
    ) {
        couponLeagueModel?.let {
            selectedCouponLeagueItem.postValue(it)
            selectedRecyclerLeagueMarketViewId = couponLeagueModel.marketViewGroupId
            isMultipleView = allCouponLeagueItems.size > 1
            viewState = ViewState.Loaded(
                dataFactory.createTitleList(
                    allCouponLeagueItems,
                    it,
                    isMultipleView = isMultipleView,
                    isSpecialLeague = isSpecialLeagueView
                )
            )
            postRelatedLeagues(couponLeagueModel.relatedLeagues)
        }
    }

    private fun destroyControllers() {
        couponsGamesControllerV2.destroy()
    }

    // region handle related leagues
    private var leagueDropdownStream = MutableLiveData<List<CouponMenuItemModel>?>()
    private fun postRelatedLeagues(data: List<CouponMenuItemModel>?) {
        leagueDropdownStream.postValue(data)
    }

    fun observeRelatedLeagues(
        owner: LifecycleOwner,
        observer: Observer<in List<CouponMenuItemModel>?>
    ) {
        leagueDropdownStream.observe(owner, observer)
    }

    /**
     * Removes only this observer; any others on the stream stay attached.
     */
    fun stopRelatedLeaguesObservation(
        observer: Observer<in List<CouponMenuItemModel>?>
    ) {
        leagueDropdownStream.removeObserver(observer)
    }

    /**
     * Builds a fresh unselected league from a menu item; subItems and relatedLeagues are left to
     * the second-level fetch.
     */
    fun convertLeagueModel(it: CouponMenuItemModel) = CouponLeagueModel(
        marketViewGroupId = it.marketViewGroupId,
        caption = it.caption,
        regionId = it.regionId,
        regionCaption = it.regionCaption,
        regionImageId = it.imageId,
        isInSelection = false,
        isPopular = it.isPopular
    )

    /**
     * Toggles one competition by id within the current sub-item through dataFactory, then
     * republishes through postData.
     */
    val expandCollapseLeague: (Int?) -> Unit = { competitionID ->
        dataFactory.expandCollapseLeague(subItemId).invoke(competitionID)
        postData()
    }
}
