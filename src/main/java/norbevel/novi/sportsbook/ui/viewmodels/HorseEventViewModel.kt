/*
 * Drives a horse-race event screen: getEvent asks HorseEventController for one event, and each
 * response is stored as localData. HorseEventDataFactory then turns it into header, list,
 * forecast/tricast popup and web-view values, which are posted to LiveData streams. Each event
 * response also triggers a related-races request through HorseMarketViewController, whose result
 * fills the dropdown and refreshes the header. Later calls, such as market selection, comment
 * toggling and forecast or tricast picks, rebuild the list from the stored localData and do
 * nothing until a first event has arrived. Views subscribe through the observe methods, and
 * stopObservation shuts both controllers down.
 */
package norbevel.novi.sportsbook.ui.viewmodels

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import norbevel.novi.sportsbook.VelbetecApplication
import norbevel.novi.sportsbook.base.BaseViewModel
import norbevel.novi.sportsbook.data_factories.HorseEventDataFactory
import norbevel.novi.sportsbook.data_factories.HorseSorting
import norbevel.novi.sportsbook.models.Filter
import norbevel.novi.sportsbook.models.ForecastTricastPoupModel
import norbevel.novi.sportsbook.models.HorseInfoForecastModel
import norbevel.novi.sportsbook.models.HorseInfoTricastModel
import norbevel.novi.sportsbook.models.LocalModel
import norbevel.novi.sportsbook.models.horses.HorseEventHeaderModel
import norbevel.novi.sportsbook.models.horses.HorseEventVerdictInfoModel
import norbevel.novi.sportsbook.models.horses.RelatedHorsesModel
import norbevel.novi.sportsbook.models.horses.detailsInfo.HorseEventHorseInfoModel
import kotlin.Pair
import novi.norbevel.library.ConnectionStorage
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.account.models.SessionCookieModel
import novi.norbevel.library.sportsbook.SportBookStorage
import novi.norbevel.library.sportsbook.controllers.HorseEventController
import novi.norbevel.library.sportsbook.controllers.HorseMarketViewController
import novi.norbevel.library.sportsbook.internal.models.BetItem
import novi.norbevel.library.sportsbook.internal.models.HorseRacingEventViewModel
import novi.norbevel.library.sportsbook.internal.models.ServerWebViewsModel
import novi.norbevel.library.sportsbook.internal.models.hasStream

class HorseEventViewModel(app: VelbetecApplication,
                             private val dataFactory: HorseEventDataFactory) : BaseViewModel(app) {

    private val horseMarketViewController: HorseMarketViewController by lazy { HorseMarketViewController() }
    /**
     * Created eagerly, while the market controller is only built when getDropDownGames or
     * stopObservation first touches it.
     */
    private val horseEventController = HorseEventController()
    private val expandedItems = mutableSetOf<LocalModel>()

    /**
     * Last event received from horseEventController; it is null until the first response, and the
     * rebuild methods check it first.
     */
    private var localData: HorseRacingEventViewModel? = null
    /**
     * Id last requested by getEvent; updateGameFromTime compares against it to skip reloading the
     * race already shown, and convertRelatedHorses receives it.
     */
    private var currentEventId: Int = 0

    /**
     * Market category index kept so that toggleComments and postData rebuild the same category; it
     * is nullable because getEventsForSelectedMarket accepts null.
     */
    private var selectedMarketCategory: Int? = 0
    private var marketId: Int = 0
    private var selectedFilter: Filter? = null
    private var userCookies: SessionCookieModel? = null
    private var areCommentsEnabled: Boolean = false

    private val streamDropDown = MutableLiveData<ArrayList<RelatedHorsesModel>>()
    private val eventHeaderStream: MutableLiveData<HorseEventHeaderModel> = MutableLiveData()
    private val eventsStream: MutableLiveData<List<Any>> = MutableLiveData()
    private val popUpStream: MutableLiveData<ForecastTricastPoupModel> = MutableLiveData()

    var horseSorting: HorseSorting = HorseSorting.DEFAULT

    private var webViewItemsStream = MutableLiveData<ServerWebViewsModel>()

    override fun postData() {
        // Nothing is posted while ConnectionStorage has no cookies, so selectFilter and sortBets
        // post nothing then either.
        if (ConnectionStorage.areCookiesNull()) return

        //handle user session
        handleUserSession(NoviAccountStorage.shared.userSessionCookie)

        localData?.let { localData ->
            val headerModel = dataFactory.convertHeaderHorseEvent(localData) // get header model
            eventHeaderStream.postValue(headerModel)
            // Comments are passed here, so this refresh keeps the current areCommentsEnabled state.
            eventsStream.postValue(dataFactory.getViewItems(localData, areCommentsEnabled, selectedMarketCategory = selectedMarketCategory)(ArrayList()))
            // Popup state comes from the factory's stored forecast/tricast selections, not from
            // localData.
            popUpStream.postValue(dataFactory.getUpdatedForecastTricastSelections())
            webViewItemsStream.postValue(dataFactory.webViewModel)
        }
    }

    override fun stopObservation(owner: LifecycleOwner) {
        // Each controller stops its SignalR observation before being destroyed; streamDropDown is
        // left to stopObservationRelatedGames.
        horseMarketViewController.stopSignalRObservation()
        horseMarketViewController.destroy()
        horseEventController.stopSignalRObservation()
        horseEventController.destroy()
        eventHeaderStream.removeObservers(owner)
        eventsStream.removeObservers(owner)
        popUpStream.removeObservers(owner)
        webViewItemsStream.removeObservers(owner)
        super.stopObservation(owner)
    }

    fun getEvent(event: Int) {
        // The id is stored before the request so that updateGameFromTime compares against the race
        // now loading, and the subscription is made before fetchData so the request's result has a
        // listener.
        currentEventId = event
        horseEventController.initRequest(event)
        handleObservations()
        horseEventController.fetchData()
    }

    private fun handleUserSession(cookie: String?) {
        if (cookie != null) {
            dataFactory.handleWebViewCookie(cookie)
        }
    }

    /*region 1. Dropdown games*/
    fun stopObservationRelatedGames(owner: LifecycleOwner) {
        streamDropDown.removeObservers(owner)
    }

    /**
     * Returns a handler instead of running it: given a time string and a header, it finds the
     * meeting with that timeStr and loads its betContextId, skipping an unmatched time or the race
     * already shown.
     */
    fun updateGameFromTime() = { data: Pair<String, HorseEventHeaderModel> ->
        val gameTimeStamp = data.first
        val gameTime = data.second.meetings?.firstOrNull { it.timeStr == gameTimeStamp }
        if (gameTime != null && gameTime.betContextId != currentEventId) {
            getEvent(gameTime.betContextId)
        }
    }

    private fun getDropDownGames(marketViewGroupId: Int) {
        horseMarketViewController.initRquest(marketViewGroupId)
        val response = horseMarketViewController.response
        // The key comes from the response object's hash, so a repeat call on the same controller
        // reaches the same entry, and the old subscription is disposed instead of posting twice.
        val key = response.hashCode().toString()
        // replace any previous subscription to the same response
        disposables[key]?.dispose()
        disposables[key] = response.subscribe {
            // The dropdown is built with the second path location's group id (0 if absent), while
            // the request itself used the first location's id.
            val relatedHorses = dataFactory.convertRelatedHorses(it, localData?.pathLocations?.getOrNull(1)?.marketViewGroupId ?: 0, localData?.startDateTime, currentEventId)
            streamDropDown.postValue(relatedHorses)
            // the header's time selector lists these races
            localData?.let { eventHeaderStream.postValue(dataFactory.convertHeaderHorseEvent(it)) }
        }
        horseMarketViewController.fetchData()
    }

    /*endregion*/
    /*region 3. Fetch and Populate events (bet items / markets)*/

    fun getEventsForSelectedMarket(position: Int? = 0) {
        localData?.let {
            // The position is stored even when null so that later refreshes reuse it; nothing is
            // stored or posted before an event has loaded.
            selectedMarketCategory = position
            eventsStream.postValue(dataFactory.getViewItems(it, areCommentsEnabled, position)(ArrayList()))
        }
    }

    /*endregion*/
    /*region 5. Comments*/
    fun toggleComments(enableComments: Boolean) {
        areCommentsEnabled = enableComments
        // fetch data
        getEventsForSelectedMarket(selectedMarketCategory)
    }

    /*endregion*/
    /*region 6. Horse Info*/
    fun getOddForHorseInfo(id: String): BetItem? = localData?.marketCategories
            ?.flatMap { it.items }
            ?.flatMap { it?.betViews ?: listOf() }
            ?.flatMap { it.getBetItems() }?.find { item -> item?.id == id }

    /**
     * localData is passed on as it is, even when it is null.
     */
    fun getVerdictInfoModel(): HorseEventVerdictInfoModel = dataFactory.getVerdictInfoModel(localData)

    fun convertToHorseInfo(horseCode: String): HorseEventHorseInfoModel? {
        // Returns null until an event has loaded.
        localData?.let {
            return dataFactory.getHorseEventHorseInfoModel(it, horseCode)
        }
        return null
    }

    fun convertToHorseInfoFormList(): List<Any> {
        return dataFactory.getHorseEventHorseInfoFormList()
    }

    /*endregion*/
    /*region 7. Observers*/

    fun observeDropDown(owner: LifecycleOwner, observer: Observer<ArrayList<RelatedHorsesModel>>) {
        streamDropDown.observe(owner, observer)
    }

    fun observeLiveHeader(owner: LifecycleOwner, observer: Observer<HorseEventHeaderModel>) {
        eventHeaderStream.observe(owner, observer)
    }

    fun observeHorseEventsByFilter(owner: LifecycleOwner, observer: Observer<List<Any>>) {
        eventsStream.observe(owner, observer)
    }

    fun observeForecastTricastPopUp(owner: LifecycleOwner, observer: Observer<ForecastTricastPoupModel>) {
        popUpStream.observe(owner, observer)
    }

    fun observeWebViewStream(owner: LifecycleOwner, observer: Observer<ServerWebViewsModel?>) {
        // A fresh LiveData replaces the field, so this observer only sees values posted after this
        // call, and observers of the old instance receive nothing more.
        webViewItemsStream = MutableLiveData()
        webViewItemsStream.observe(owner, observer)
    }

    /*endregion*/
    /*region 8. Selection Listeners*/
    fun selectFilter(data: Filter) {
        selectedFilter = data
        postData()
    }

    fun sortBets(position: HorseSorting) {
        horseSorting = position
        postData()
    }

    fun updateForecastSelection(selection: Pair<HorseInfoForecastModel, String>) {
        // Ignored before the first event; otherwise the factory records the pick, and both the
        // list and the popup are rebuilt from its stored state.
        localData?.let {
            dataFactory.updateForecastSelection(selection, it)
            eventsStream.postValue(dataFactory.updateViewItemsForForecastSelection()(ArrayList()))
            popUpStream.postValue(dataFactory.getUpdatedForecastTricastSelections())
        }
    }

    fun updateTricastSelection(selection: Pair<HorseInfoTricastModel, String>) {
        localData?.let {
            dataFactory.updateTricastSelection(selection, it)
            eventsStream.postValue(dataFactory.updateViewItemsForTricastSelection()(ArrayList()))
            popUpStream.postValue(dataFactory.getUpdatedForecastTricastSelections())
        }
    }

    /**
     * Returns a handler; unlike the update methods, it runs without checking localData, resetting
     * the factory and posting its reset list and popup.
     */
    fun resetForecastTricastSelections() = { _: Unit ->
        dataFactory.reset()
        eventsStream.postValue(dataFactory.updateItemsForForecastTricastResetState()(ArrayList()))
        popUpStream.postValue(dataFactory.getUpdatedForecastTricastSelections())
    }

    /*endregion*/
    /*region 9. Handle Observations*/

    private fun handleObservations() {

        // handle event
        val response = horseEventController.response
        val key = response.hashCode().toString()
        // replace any previous subscription to the same response
        disposables[key]?.dispose()
        disposables[key] = response.subscribe {
            // Each response replaces localData before anything is posted.
            localData = it
            if (hasStream(localData?.streamingProvider?.liveStreamingCountries)) {
                // The configured URL's {betContextId} placeholder is filled with this event's id;
                // if no configuration is loaded, the model gets null.
                localData?.iFrameUrl = ServerWebViewsModel(SportBookStorage.shared.configuration?.pages?.horseEventIFrame?.replace("{betContextId}", it.betContextId.toString()))
            }
            val integer = localData?.pathLocations?.firstOrNull()?.marketViewGroupId
            // postData runs before getDropDownGames, so the header is posted first; the dropdown
            // callback later posts it again with the related races.
            postData()
            // Related races are requested with the first path location's group id, or 0 when there
            // is none.
            getDropDownGames(integer ?: 0)
        }

    }
    /*endregion*/
}
