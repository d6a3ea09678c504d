/*
 * Builds the daily coupon page by merging three upcoming-match feeds (soccer, basketball, tennis)
 * and a live schedule into one list, then filtering, ordering and collapsing that list for
 * display. fetchData sets a loading state when the view is empty, registers the response handlers
 * in handleObservation and only then starts the requests in doRequests. Each response is parsed
 * into dataFactory and followed by postDispatchData. postData rebuilds the filter list and view
 * items from dataFactory using shared state: the selected filter, ordering, hour filter, odd
 * range, tooltip and collapsed keys. The selection methods each change one piece of that state and
 * then call postData.
 */
package norbevel.novi.sportsbook.ui.viewmodels

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import norbevel.novi.sportsbook.VelbetecApplication
import norbevel.novi.sportsbook.base.BaseViewModel
import norbevel.novi.sportsbook.base.ViewState
import norbevel.novi.sportsbook.data_factories.DailyCouponDataFactory
import norbevel.novi.sportsbook.data_factories.DailyCouponDataOrdering
import norbevel.novi.sportsbook.models.OddRange
import norbevel.novi.sportsbook.models.Theme
import norbevel.novi.sportsbook.models.TooltipModel
import norbevel.novi.sportsbook.models.local.prelive.CouponLeagueModelItem
import norbevel.novi.sportsbook.models.local.prelive.FilterModel
import norbevel.novi.sportsbook.models.local.prelive.LoadingGameModel
import norbevel.novi.sportsbook.models.local.prelive.PreLiveMatchModelItem
import norbevel.novi.sportsbook.ui.binders.dailyCoupon.DailyCouponHourFilterItem
import norbevel.novi.sportsbook.utils.extensions.AddRemoveFromCollapsedConformer
import norbevel.novi.sportsbook.utils.extensions.AddRemoveFromCollapsedDelegate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.account.controllers.OddTypesEnum
import novi.norbevel.library.sportsbook.SportBookStorage
import novi.norbevel.library.sportsbook.controllers.LiveScheduleController
import novi.norbevel.library.sportsbook.controllers.TooltipController
import novi.norbevel.library.sportsbook.controllers.UpComingController

class DailyCouponPageViewModel(
        application: VelbetecApplication,
        internal val dataFactory: DailyCouponDataFactory,
        private val addRemoveFromCollapsedDelegate: AddRemoveFromCollapsedDelegate,

) : BaseViewModel(application), AddRemoveFromCollapsedConformer {

    /**
     * A null value means no odds range is passed to getViewItems. Assigning the field directly
     * does not rebuild the list; changeRange and resetRange do.
     */
    var oddRange: OddRange? = null

    private var selectedFilter: FilterModel? = null

    private var timestampRange: DailyCouponHourFilterItem? = null

    internal var tooltip: TooltipModel? = null

    /**
     * Eight placeholder rows with the pre-live theme, built once when the view model is created.
     */
    override val loadingData: List<Any> = run {
        val items = arrayListOf<LoadingGameModel>()
        repeat(8) { items.add(LoadingGameModel(theme = Theme.PRE_LIVE)) }
        items
    }

    var isOddsToggleEnabled: Boolean? = false

    private val tooltipController: TooltipController by lazy {
        TooltipController()
    }
    internal val soccerUpcomingController: UpComingController by lazy {
        UpComingController()
    }
    internal val basketballUpcomingController: UpComingController by lazy {
        UpComingController()
    }
    internal val tennisTopUpcomingController: UpComingController by lazy {
        UpComingController()
    }
    internal val liveScheduleController: LiveScheduleController by lazy {
        LiveScheduleController()
    }

    private val streamFilters: MutableLiveData<List<FilterModel>> = MutableLiveData()

    /**
     * Ordering stays POPULARITY until setOrdering is called.
     */
    private var orderingType = DailyCouponDataOrdering.POPULARITY

    /**
     * Keys of collapsed leagues. The same set instance goes to the delegate in
     * handleMarketArrowClick and to the per-item collapsed check in postData.
     */
    private val collapsedItems: Set<String> = mutableSetOf()

    /**
     * Every step of the chain is null-safe, so callers must handle a null result when the
     * configuration is absent.
     */
    private fun getCouponSettings() = SportBookStorage.shared.configuration?.content?.couponOfTheDay

    override fun fetchData() {
        // Steps run in order: the loading state is set only when the view state is empty,
        // observers are attached before requests start so that no early response is missed.
        if (isViewStateEmpty()(Unit)) setIsViewStateLoading<Unit>()(Unit)
        handleObservation()(Unit)
        doRequests()(Unit)
    }

    override fun stopObservation(owner: LifecycleOwner) {
        super.stopObservation(owner)
        streamFilters.removeObservers(owner)
    }

    override fun postData() {
//is called every time there is an update
        super.postData()
        // The previous selection's tag is handed back to the factory, and whatever it returns
        // replaces selectedFilter, which may be a different filter or null.
        val (selected, filters) = dataFactory.getFilters(selectedFilter?.tag)
        selectedFilter = selected
        streamFilters.postValue(filters)

        // With no hour chosen, Long.MAX_VALUE is passed in place of a time. Each item is then
        // checked against collapsedItems.
        val items = dataFactory.getViewItems(
                selectedFilterTag = selected?.tag,
                orderingType = orderingType,
                timestampRange = timestampRange?.timeInMillis ?: Long.MAX_VALUE,
                oddRange = oddRange,
                tooltip = tooltip,
        ) {
            it.isContainedInCollapsed(collapsed = collapsedItems)
        }
        // The result is marked Loaded even when the item list is empty.
        viewState = ViewState.Loaded(result = items)
    }

    fun observeFilters(owner: LifecycleOwner, observer: Observer<List<FilterModel>?>) {
        streamFilters.observe(owner, observer)
    }

    /**
     * Covers the four feed controllers only; the tooltip controller is not stopped here.
     */
    fun removeSignalRObservable() {
        soccerUpcomingController.stopSignalRObservation()
        basketballUpcomingController.stopSignalRObservation()
        tennisTopUpcomingController.stopSignalRObservation()
        liveScheduleController.stopSignalRObservation()
    }

    fun selectFilter(data: FilterModel) {
        selectedFilter = data
        postData()
    }

    fun setOrdering(type: DailyCouponDataOrdering) {
        orderingType = type
        postData()
    }

    fun changeRange(startValue: Float, endValue: Float) {
        oddRange = OddRange(from = startValue, to = endValue)
        postData()
    }

    fun resetRange() {
        oddRange = null
        postData()
    }

    fun getOddType(): OddTypesEnum? {
        return NoviAccountStorage.shared.currentOdd?.oddTypeEnum
    }

    fun filterByTime(selectedHour: DailyCouponHourFilterItem) {
        timestampRange = selectedHour
        postData()
    }

    fun getTimeStamp(): DailyCouponHourFilterItem? {
        return timestampRange
    }

    /**
     * Returns a callback that does nothing for a match with a null eventBetContextId. The response
     * handler is attached before initRequest and fetchData so the reply reaches it. That reply
     * stores the tooltip under the bet context id and rebuilds the list.
     */
    fun getTooltip(): (PreLiveMatchModelItem) -> Unit = { matchModelItem: PreLiveMatchModelItem ->
        matchModelItem.eventBetContextId?.let { tooltipKey ->
            val tooltipResponse = tooltipController.response
            disposable(tooltipResponse) { data ->
                tooltip = TooltipModel(
                        tooltipKey = tooltipKey,
                        tooltipValue = data
                )
                postData()
            }
            tooltipController.initRequest(betContextId = tooltipKey)
            tooltipController.fetchData()
        }
    }

    /**
     * The Unit argument is ignored; the callback drops the tooltip and rebuilds the list.
     */
    fun clearTooltip(): (Unit) -> Unit = {
        this.tooltip = null
        postData()
    }

    fun refreshLocalData() {
        // Observers first receive null, which their nullable type allows, and then the filters
        // produced by the fresh fetch.
        streamFilters.postValue(null)
        fetchData()
    }

    private fun handleObservation(): (Unit) -> Unit = {
        dispatchGroupDisposable(soccerUpcomingController.response, if (getCouponSettings()?.soccerUpcomingGroupId == 0) false else true) {
            val betView = it.firstOrNull()?.betViews?.firstOrNull()
            val key = betView?.betViewKey ?: FilterModel.FilterEnum.SOCCER_MATCH.tag
            dataFactory.parseUpcoming(key).invoke(it)
            postDispatchData()
        }
        dispatchGroupDisposable(basketballUpcomingController.response, if (getCouponSettings()?.basketballUpcomingGroupId == 0) false else true) {
            val betView = it.firstOrNull()?.betViews?.firstOrNull()
            val key = betView?.betViewKey ?: FilterModel.FilterEnum.BASKET_GAME.tag
            dataFactory.parseUpcoming(key).invoke(it)
            postDispatchData()
        }
        dispatchGroupDisposable(tennisTopUpcomingController.response, if (getCouponSettings()?.tennisUpcomingGroupId == 0) false else true) {
            val betView = it.firstOrNull()?.betViews?.firstOrNull()
            val key = betView?.betViewKey ?: FilterModel.FilterEnum.TENNIS_MATCH.tag
            dataFactory.parseUpcoming(key).invoke(it)
            postDispatchData()
        }
        dispatchGroupDisposable(liveScheduleController.response) {
            dataFactory.parseLiveSchedule().invoke(it)
            postDispatchData()
        }
        dispatchGroup?.notify {
            dispatchGroup = null
            postDispatchData()
        }
    }

    /**
     * A missing group id falls back to 0, matching the case that turns the observation flag off.
     * The live schedule gets no initRequest here. All four fetches run one after another in a
     * single IO coroutine.
     */
    private fun doRequests(): (Unit) -> Unit = {
        soccerUpcomingController.initRequest(marketGroupId = getCouponSettings()?.soccerUpcomingGroupId
                ?: 0)
        basketballUpcomingController.initRequest(
                marketGroupId = getCouponSettings()?.basketballUpcomingGroupId ?: 0
        )
        tennisTopUpcomingController.initRequest(marketGroupId = getCouponSettings()?.tennisUpcomingGroupId
                ?: 0)
        CoroutineScope(Dispatchers.IO).launch {
            soccerUpcomingController.fetchData()
            basketballUpcomingController.fetchData()
            tennisTopUpcomingController.fetchData()
            liveScheduleController.fetchData()
        }
    }

    /**
     * The delegate's returned function is applied to the clicked league, and then the list is
     * rebuilt so the collapsed check sees the change.
     */
    fun handleMarketArrowClick(): (CouponLeagueModelItem) -> Unit = {
        addOrRemoveFromCollapsed(collapsedItems = collapsedItems)(it)
        postData()
    }

    /**
     * Forwards to the injected delegate without further logic.
     */
    override fun addOrRemoveFromCollapsed(collapsedItems: Set<String>) =
            addRemoveFromCollapsedDelegate.addOrRemoveFromCollapsed(collapsedItems)
}
