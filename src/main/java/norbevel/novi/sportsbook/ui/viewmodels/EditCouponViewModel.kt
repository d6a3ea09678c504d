package norbevel.novi.sportsbook.ui.viewmodels

import android.app.Application
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.base.BaseViewModel
import norbevel.novi.sportsbook.base.ViewState
import norbevel.novi.sportsbook.data_factories.EditCouponDataFactory
import norbevel.novi.sportsbook.models.LoadingModel
import norbevel.novi.sportsbook.models.coupon.CouponLeagueModel
import norbevel.novi.sportsbook.models.coupon.SearchCouponModel
import norbevel.novi.sportsbook.models.local.prelive.FilterModel
import norbevel.novi.sportsbook.utils.extensions.normalize
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.Subject
import kotlinx.coroutines.launch
import novi.norbevel.library.sportsbook.SportBookStorage
import novi.norbevel.library.sportsbook.controllers.CouponController
import novi.norbevel.library.sportsbook.internal.models.NavigationMenuItemModel
import novi.norbevel.library.sportsbook.internal.models.events.CouponMenuModel

class EditCouponViewModel(
    application: Application,
    private val dataFactory: EditCouponDataFactory
) : BaseViewModel(application) {

    private val couponController by lazy { CouponController() }

    private var localData: CouponMenuModel? = null
    private var couponDisposable: Disposable? = null
    private var selectedItems = mutableMapOf<Int?, CouponLeagueModel>()
    private val selectedItemsSize = MutableLiveData<Int>()
    private val couponData = MutableLiveData<List<Any>>()
    private val initialCouponData = MutableLiveData<List<Any>>()
    private var skippedItemsCoupon = MutableLiveData<List<CouponLeagueModel>>()
    private var filteredText: String? = ""
    private var hasSearchFocus = false

    /** last market id that was requested */
    var marketId = -1
        private set

    /** Show the loading state until data arrives */
    init {
        setViewState(
            ViewState.Loading(arrayListOf(
                LoadingModel(
                    iconRes = R.drawable.ic_logo_toolbar_n_dark,
                    colorRes = R.color.colorWhite
                )
            ))
        )
    }

    /**
     * function to update the focus state of the search field
     * losing the focus clears the filter text
     */
    private var changeSearchFocus: (
        hasFocus: Boolean
    ) -> Unit = { hasSearchFocus ->
        this.hasSearchFocus = hasSearchFocus

        if (!hasSearchFocus)
            updateFilteredText("")

        postDispatchData()
    }

    /** function to update the text in the search field used to filter the data */
    private var updateFilteredText: (
        editedText: String?
    ) -> Unit = { editedText ->
        filteredText = editedText
        postDispatchData()
    }

    private var clearSelections: (Unit) -> Unit = {
        selectedItems.clear()
        selectedItemsSize.postValue(selectedItems.size)
        postDispatchData()
    }

    private var couponAddRemoveMultiple: (
        item: CouponLeagueModel?
    ) -> Unit = { item ->
        if (item != null) {
            addOrRemoveAndUpdate(item)
            postDispatchData()
        }
    }

    private var couponRemoveMultiple: (
        item: CouponLeagueModel?
    ) -> Unit = { item ->
        if (item != null) {
            // Removes the league from both the selection map and the display list so the two stay
            // consistent.
            selectedItems.remove(item.marketViewGroupId)
            couponLeagueModelsToDisplay.removeIf { it.marketViewGroupId == item.marketViewGroupId }

            selectedItemsSize.postValue(selectedItems.size)
            postDispatchData()
        }
    }

    fun getCouponAddRemoveMultiple(): (item: CouponLeagueModel?) -> Unit {
        return couponAddRemoveMultiple
    }

    fun getCouponRemoveMultiple(): (item: CouponLeagueModel?) -> Unit {
        return couponRemoveMultiple
    }

    fun getChangeSearchFocus(): (hasFocus: Boolean) -> Unit {
        return changeSearchFocus
    }

    fun getUpdateFilteredText(): (editedText: String?) -> Unit {
        return updateFilteredText
    }

    fun getClearSelections(): (Unit) -> Unit {
        return clearSelections
    }

    /**
     * Fetch coupon data with caching
     * on every fetch a new subscription is set up but the old one is
     * disposed. This is used to have only one active subscription per
     * response coming from this viewmodel. The response is used
     * to key the disposable connection
     *
     * When the data is received, it is transformed by the data factory
     * and then emitted to the live data
     *
     * For the caching to work properly, the same viewModel instance should
     * be used
     */
    fun getCouponStructure(
        filterModel: FilterModel,
        isPopular: Boolean = false,
        navigationMenuItemModels: List<NavigationMenuItemModel>?
    ) {
        // break if the secondary tab (market id) is already selected
        // but the view model has not been refreshed
        if (marketId == filterModel.code) {
            postData()
            return
        }

        if (filterModel.sysname == EXTRA_LEAGUE_SYSNAME) {
            // This path never shows the loading row and never subscribes to the controller;
            // selection comes from stored special competitions only.
            viewModelScope.launch {
                // Only the "SOCCER" menu item is looked up, so special competitions of other
                // sports never match here.
                val soccerModel: NavigationMenuItemModel? = navigationMenuItemModels?.let { models ->
                    models.find { it.sysname == "SOCCER" }
                }

                handleExtraMatch(soccerModel, filterModel)
            }
            return
        }


        couponData.postValue(arrayListOf(
            LoadingModel(

                iconRes = R.drawable.ic_logo_toolbar_n_dark,
                colorRes = R.color.colorWhite
            )))

        // fetch data
        val response: Subject<CouponMenuModel> = couponController.response
        val key = response.hashCode().toString()

        // replace the existing disposable for this response
        disposables[key]?.dispose()
        // The subscription is keyed by the response's hash, so a second call on the same
        // controller disposes the previous subscription instead of stacking another.
        disposables[key] = response.subscribe { data ->
            localData = data
            if (isPopular) {
                handlePopulars(data)
            } else {
                postData()
            }
        }

        couponController.initRequest(filterModel.code)
        couponController.fetchData()
        // marketId is set only after the request starts, so a repeated call with the same code
        // skips the fetch and re-emits the cached localData through postData.
        marketId = filterModel.code
    }

    @Suppress("IMPLICIT_CAST_TO_ANY")
    private fun handleExtraMatch(
        menuItemModel: NavigationMenuItemModel?,
        filterModel: FilterModel
    ): Boolean {
        // Returns false when the storage has no production list or the filter sysname has no
        // marketViewGroupId; the Boolean is not read by the caller.
        SportBookStorage.shared.specialCompetitions?.specialCompetitions?.production?.let { spCom ->
            spCom.find { it?.sportSysName == menuItemModel?.sysname }?.let {
                val mvgIdSysName = it.marketViewGroupIds?.firstOrNull {
                    it?.sysName == filterModel.sysname
                } ?: return false
                val league = CouponLeagueModel(
                    marketViewGroupId = mvgIdSysName.marketViewGroupId
                )
                // marketId becomes the menu item's group id, not filterModel.code, so the
                // early-return check in getCouponStructure does not match on the next call for
                // this league.
                menuItemModel?.marketViewGroupId?.also {
                    marketId = it
                    selectedItems[league.marketViewGroupId] = league
                    skippedItemsCoupon.postValue(mutableListOf(league))
                }
            }
        } ?: return false

        return true
    }

    /**
     * handle popular category coupon data
     */
    private fun handlePopulars(data: CouponMenuModel) {
        val response = dataFactory.convertDataForPopular(data)

        // With exactly one popular league it becomes the only item shown in the edit coupon list;
        // with several the display list is left unchanged.
        if (response.size == 1) {
            updateCouponLeagueModels(response.firstOrNull())
        }

        // Populars are merged into the existing selection; entries with the same marketViewGroupId
        // are overwritten, others remain.
        response.forEach {
            selectedItems[it.marketViewGroupId] = it
        }
        skippedItemsCoupon.postValue(response)
    }


    /**
     * observe the number of selected items (for edit coupon fragment)
     */
    fun observeSelectedItems(owner: LifecycleOwner, observer: Observer<Int>) {
        selectedItemsSize.observe(owner, observer)
    }

    /**
     * observe the popular items (for edit coupon fragment)
     */
    fun observePopularItems(owner: LifecycleOwner, observer: Observer<List<CouponLeagueModel>>) {
        // Re-observing discards any value posted before this call, and earlier observers stay
        // attached to the replaced instance; stopObservation only detaches the current one.
        skippedItemsCoupon = MutableLiveData()
        skippedItemsCoupon.observe(owner, observer)
    }

    /**
     * Add observer to the coupon data
     * @param owner Lifecycle owner
     * @param observer Called with list of objects which can be the search model or the coupon model
     */
    fun observeCouponData(owner: LifecycleOwner, observer: Observer<List<Any>>) {
        couponData.observe(owner, observer)
    }

    /**
     * Add observer to the initial coupon data
     * @param owner Lifecycle owner
     * @param observer Called with list of objects which can be the search model or the coupon model
     */
    fun observeInitialCouponData(owner: LifecycleOwner, observer: Observer<List<Any>>) {
        initialCouponData.observe(owner, observer)
    }

    override fun postData() {
        val data = ArrayList<Any>()
        data.add(SearchCouponModel(hasSearchFocus, filteredText))
        // Keys are marketViewGroupIds, the same ids the data factory uses to mark rows as
        // selected.
        val selectedEventIds = selectedItems.keys.toList()
        // Nothing is posted until localData exists; the search row alone is never emitted, so the
        // loading placeholder stays visible.
        val localData = localData ?: return
        data.addAll(
            dataFactory.convertData(
                localData,
                selectedEventIds,
                filteredText?.normalize(),
                hasSearchFocus
            ).filterNotNull()
        )

        couponData.postValue(data)
        // initialCouponData keeps the first non-empty emission only; later filtering or selection
        // changes do not replace it until it is emptied elsewhere.
        if (initialCouponData.value.isNullOrEmpty()) {
            initialCouponData.postValue(data)
        }
    }

    override fun stopObservation(owner: LifecycleOwner) {
        super.stopObservation(owner)
        selectedItemsSize.removeObservers(owner)
        skippedItemsCoupon.removeObservers(owner)
    }

    /**
     * add or delete selected item from coupon
     */
    private fun addOrRemoveAndUpdate(item: CouponLeagueModel) {
        // Toggle: the map is keyed by marketViewGroupId, so an item already present is removed and
        // a new one is added.
        val sameItem = selectedItems.values.find { it.marketViewGroupId == item.marketViewGroupId }
        if (sameItem == null) {
            selectedItems[item.marketViewGroupId] = item
        } else {
            selectedItems.remove(sameItem.marketViewGroupId)
        }

        selectedItemsSize.postValue(selectedItems.size)
    }


    fun clearCoupon() {
        // Reset to -1 so the next getCouponStructure fetches again, whatever code it gets.
        marketId = -1
        localData = null
        // Null here, while the initial value is an empty string; both pass through to
        // SearchCouponModel as given.
        filteredText = null

        selectedItems.clear()
        hasSearchFocus = false
        selectedItemsSize.postValue(0)
        couponLeagueModelsToDisplay.clear()
    }


    fun dismiss(owner: LifecycleOwner) {
        couponDisposable?.dispose()
    }

    companion object {
        const val EXTRA_LEAGUE_SYSNAME = "SUPER_LEAGUE_1"
        /**
         * listOfExtra and listOfExtraMarketViewIds hold the same sysnames.
         */
        val listOfExtra = listOf(EXTRA_LEAGUE_SYSNAME, "WORLD_CUP_2022")
        val listOfExtraMarketViewIds = listOf("SUPER_LEAGUE_1", "WORLD_CUP_2022")
    }

    //-------
    // EDIT COUPON FRAGMENT
    //-------

    private val couponLeagueModelsToDisplay: MutableList<CouponLeagueModel> = mutableListOf()

    fun getCouponItemsForDisplay(): List<CouponLeagueModel> = couponLeagueModelsToDisplay

    fun updateCouponLeagueModels(convertLeagueModel: CouponLeagueModel? = null, includeSelected: Boolean = false) {
        couponLeagueModelsToDisplay.clear()

        if (includeSelected) {
            // Shows every selected league, in the map's insertion order; convertLeagueModel is
            // ignored in this mode.
            couponLeagueModelsToDisplay.addAll(selectedItems.values.toMutableList())
            return
        }

        // A null model leaves the display list empty after the clear above.
        if (convertLeagueModel == null) return

        couponLeagueModelsToDisplay.add(convertLeagueModel)
    }

    fun updatePopulars(convertLeagueModels: List<CouponLeagueModel>?) {
        couponLeagueModelsToDisplay.clear()
        // Null clears the display list rather than keeping the previous content.
        if (convertLeagueModels == null) return

        couponLeagueModelsToDisplay.addAll(convertLeagueModels)
    }

    fun resetSearchMode() {
        if (hasSearchFocus) {
            // Re-applying the current text re-posts the data while the search field is still
            // focused; nothing happens otherwise.
            updateFilteredText(filteredText)
        }
    }
}
