/*
 * Keeps the event, the comments flag, the selected category index and the positions picked so far
 * as shared state. It rebuilds the whole row list from that state each time one of its builder
 * functions runs. getViewItems returns a builder that first stores its arguments, and the update
 * methods record a pick that the next builder run shows. convertRelatedHorses stores the meeting's
 * races that convertHeaderHorseEvent passes to the header, so those races appear only if it ran
 * first.
 */
package norbevel.novi.sportsbook.data_factories

import java.util.Date
import norbevel.novi.sportsbook.models.EventFooterViewModel
import norbevel.novi.sportsbook.models.ForecastTricastPoupModel
import norbevel.novi.sportsbook.models.HorseInfoForecastModel
import norbevel.novi.sportsbook.models.HorseInfoModel
import norbevel.novi.sportsbook.models.HorseInfoTricastModel
import norbevel.novi.sportsbook.models.horses.HorseEventHeaderModel
import norbevel.novi.sportsbook.models.horses.HorseEventVerdictInfoModel
import norbevel.novi.sportsbook.models.horses.RelatedHorsesModel
import norbevel.novi.sportsbook.models.horses.detailsInfo.HorseEventHorseInfoModel
import norbevel.novi.sportsbook.models.horses.detailsInfo.InfoOddHeaderModel
import norbevel.novi.sportsbook.ui.adapters.binders.horses.HorseCommentsVerdictModel
import norbevel.novi.sportsbook.ui.adapters.binders.horses.HorseFilterEventListModel
import norbevel.novi.sportsbook.ui.views.horses.HorseRaceButtonState
import norbevel.novi.sportsbook.ui.views.horses.HorseRacePositionModel
import norbevel.novi.sportsbook.utils.extensions.DateFormatType
import norbevel.novi.sportsbook.utils.extensions.toStringFormat
import novi.norbevel.library.sportsbook.internal.models.BetItem
import novi.norbevel.library.sportsbook.internal.models.EventHorseModel
import novi.norbevel.library.sportsbook.internal.models.HorseEventMarketCategoryModel
import novi.norbevel.library.sportsbook.internal.models.HorseRacingBetItem
import novi.norbevel.library.sportsbook.internal.models.HorseRacingDateViewModel
import novi.norbevel.library.sportsbook.internal.models.HorseRacingEventViewModel
import novi.norbevel.library.sportsbook.internal.models.ServerWebViewsModel

/**
 * Builds the rows of a horse race screen: the market category tabs, the comments and verdict row,
 * one row per runner of the selected category and the footer. Forecast and tricast categories
 * show position buttons; the positions picked so far are kept here until reset.
 */
class HorseEventDataFactory {

    companion object {
        /**
         * Position captions in order. Forecast rows use the first two and tricast rows all three,
         * and the same captions are the keys of selections.
         */
        private val POSITIONS = listOf("1st", "2nd", "3rd")
    }

    var webViewModel: ServerWebViewsModel? = null

    /**
     * Remembered so that a cookie received before the header is built is set again when
     * convertHeaderHorseEvent runs.
     */
    private var cookie: String? = null

    private var localData: HorseRacingEventViewModel? = null
    private var areCommentsEnabled: Boolean = false
    private var selectedMarketCategory: Int? = 0
    private var meetingRaces: List<HorseRacingBetItem>? = null
    private var lastHorseInfo: HorseEventHorseInfoModel? = null

    /** The runner picked for each position caption. */
    private val selections = mutableMapOf<String, HorseInfoModel>()

    /**
     * The header: the meeting (the second step of the event's path), the race's name and start,
     * and the races of the meeting; the event's iframe page becomes the web view model, with the
     * session cookie when one is known.
     */
    fun convertHeaderHorseEvent(data: HorseRacingEventViewModel): HorseEventHeaderModel {
        localData = data
        data.iFrameUrl?.let { HorseEventWebViewModelSetter(false, this).invoke(it) }
        cookie?.let { webViewModel?.setCookie(it) }
        // The meeting name is the caption of the second path location, so a path of fewer than two
        // steps gives a null name. The races are those that convertRelatedHorses last stored.
        return HorseEventHeaderModel(data.betContextId, meetingRaces, data.pathLocations?.getOrNull(1)?.caption, data.caption,
            data.startDateTime?.toStringFormat(DateFormatType.longDateAndShortTimeSlash))
    }

    fun handleWebViewCookie(cookie: String) {
        this.cookie = cookie
        webViewModel?.setCookie(cookie)
    }

    /**
     * The races of the meeting with the given group id, the race on screen selected. The races
     * are kept for the header's time selector.
     */
    fun convertRelatedHorses(
        data: HorseRacingDateViewModel,
        marketViewGroupId: Int,
        startDateTime: Date?,
        currentEventId: Int
    ): ArrayList<RelatedHorsesModel> {
        // Walks days, countries and meetings lazily and stops at the first meeting with this group
        // id, so when two meetings share the id the earlier one wins.
        val meeting = data.days.asSequence()
            .flatMap { it.countries.orEmpty().asSequence() }
            .flatMap { it.meetings.orEmpty().asSequence() }
            .firstOrNull { it.marketViewGroupId == marketViewGroupId }
        meetingRaces = meeting?.races
        return meeting?.races.orEmpty().mapTo(ArrayList()) {
            // A race without a time shows an empty text, and only the race whose id equals
            // currentEventId is marked. Example: races 10, 11 and 12 with current event 11 give
            // the flags false, true and false.
            RelatedHorsesModel(it.betContextId, it.timeStr ?: "", it.betContextId == currentEventId)
        }
    }

    /**
     * Nothing is stored when this is called. The returned function stores its arguments and then
     * builds, so the state left behind is that of whichever returned function ran last.
     */
    fun getViewItems(
        data: HorseRacingEventViewModel,
        areCommentsEnabled: Boolean = false,
        selectedMarketCategory: Int? = 0
    ): (ArrayList<Any>) -> List<Any> = { viewItems ->
        localData = data
        this.areCommentsEnabled = areCommentsEnabled
        this.selectedMarketCategory = selectedMarketCategory
        buildItems(viewItems)
    }

    fun updateForecastSelection(selection: Pair<HorseInfoForecastModel, String>, data: HorseRacingEventViewModel) {
        localData = data
        // The pressed caption's isSelected flag decides between adding and removing the pick. A
        // caption missing from the row's positions counts as not selected.
        val position = selection.first.positionsList.firstOrNull { it.caption == selection.second }
        updateSelection(selection.first.infoModel, selection.second, position?.isSelected == true)
    }

    fun updateTricastSelection(selection: Pair<HorseInfoTricastModel, String>, data: HorseRacingEventViewModel) {
        localData = data
        val position = selection.first.positionsList.firstOrNull { it.caption == selection.second }
        updateSelection(selection.first.infoModel, selection.second, position?.isSelected == true)
    }

    /**
     * These three builders are the same: each rebuilds every row from the current state and
     * appends it to the list passed in, without changing that state.
     */
    fun updateViewItemsForForecastSelection(): (ArrayList<Any>) -> List<Any> = { buildItems(it) }

    fun updateViewItemsForTricastSelection(): (ArrayList<Any>) -> List<Any> = { buildItems(it) }

    fun updateItemsForForecastTricastResetState(): (ArrayList<Any>) -> List<Any> = { buildItems(it) }

    /**
     * Clears only the picks; the event, the category and the comments flag stay, so the next build
     * shows every position button enabled.
     */
    fun reset() {
        selections.clear()
    }

    /**
     * The runners picked for the positions, with the bet item of the selected category.
     */
    fun getUpdatedForecastTricastSelections(): ForecastTricastPoupModel {
        // A category index past the end gives no category, hence no bet item and isTricast false.
        // The picks are returned regardless.
        val category = selectedCategory()
        return ForecastTricastPoupModel(
            horseInFirstPosition = selections[POSITIONS[0]],
            horseInSecondPosition = selections[POSITIONS[1]],
            horseInThirdPosition = selections[POSITIONS[2]],
            betItem = category?.let { betItems(it).firstOrNull() },
            isTricast = category?.isTricast() == true
        )
    }

    /**
     * Missing parts are left out before joining: race type A with distance B gives "A - B", a race
     * type alone gives "A", and neither gives an empty text.
     */
    fun getVerdictInfoModel(data: HorseRacingEventViewModel?): HorseEventVerdictInfoModel =
        HorseEventVerdictInfoModel(
            imageLogo = null,
            subTitleInfo = listOfNotNull(data?.raceType, data?.distance).joinToString(" - "),
            content = data?.verdict
        )

    /**
     * The runner with the given bet code and its bet item in the first category that has one.
     */
    fun getHorseEventHorseInfoModel(data: HorseRacingEventViewModel, horseCode: String): HorseEventHorseInfoModel? {
        val horse = data.horses?.firstOrNull { it.teamBetCode == horseCode } ?: return null
        // Searches every category in order, not only the selected one. The runner is still
        // returned, with a null bet item, when no category offers its code.
        val betItem = data.marketCategories.orEmpty().asSequence()
            .flatMap { betItems(it).asSequence() }
            .firstOrNull { it.code == horseCode }
        return HorseEventHorseInfoModel(
            InfoOddHeaderModel(betItem?.id, horseCode),
            HorseInfoModel(horse, betItem, areCommentsEnabled)
        ).also { lastHorseInfo = it }
    }

    /**
     * The rows of the horse info sheet: the runner last looked up.
     */
    fun getHorseEventHorseInfoFormList(): List<Any> =
        lastHorseInfo?.let { listOf(it.horse) } ?: emptyList()

    /**
     * Picks are matched by bet code, not by model identity, so two models of the same runner count
     * as one.
     */
    private fun updateSelection(infoModel: HorseInfoModel, caption: String, isSelected: Boolean) {
        val code = infoModel.eventHorseModel?.teamBetCode
        if (isSelected) {
            // A runner holds one position at a time.
            selections.entries.removeAll { it.value.eventHorseModel?.teamBetCode == code }
            // Example: runner A holds 1st. Selecting 2nd for A frees 1st and puts A on 2nd.
            selections[caption] = infoModel
        } else if (selections[caption]?.eventHorseModel?.teamBetCode == code) {
            // Reached on deselection only when this runner holds the caption, so deselecting a
            // position held by another runner changes nothing.
            selections.remove(caption)
        }
    }

    private fun selectedCategory(): HorseEventMarketCategoryModel? =
        localData?.marketCategories?.getOrNull(selectedMarketCategory ?: 0)

    /**
     * Case-insensitive substring tests on the sysname. A sysname matching both counts as tricast,
     * because buildItems tests tricast first when choosing the row type.
     */
    private fun HorseEventMarketCategoryModel.isTricast() = sysname.contains("TRICAST", true)

    private fun HorseEventMarketCategoryModel.isForecast() = sysname.contains("FORECAST", true)

    private fun betItems(category: HorseEventMarketCategoryModel): List<BetItem> =
        category.items.flatMap { item -> item?.betViews.orEmpty().flatMap { it.getBetItems() } }

    private fun horse(code: String?): EventHorseModel? =
        localData?.horses?.firstOrNull { it.teamBetCode == code }

    /**
     * Each button's state follows who holds its caption: nobody gives enabled, this runner gives
     * selected, anyone else gives disabled. Example: with B on 1st, runner A sees 1st disabled and
     * 2nd enabled, and B sees 1st selected.
     */
    private fun positions(count: Int, code: String?): List<HorseRacePositionModel> =
        POSITIONS.take(count).map { caption ->
            val holder = selections[caption]?.eventHorseModel?.teamBetCode
            HorseRacePositionModel(
                caption = caption,
                state = when (holder) {
                    null -> HorseRaceButtonState.STATE_ENABLE
                    code -> HorseRaceButtonState.STATE_SELECTED
                    else -> HorseRaceButtonState.STATE_DISABLE
                },
                isSelected = holder != null && holder == code
            )
        }

    private fun buildItems(viewItems: ArrayList<Any>): List<Any> {
        // Without an event nothing is added and the given list is returned as it is.
        val data = localData ?: return viewItems
        viewItems.add(HorseFilterEventListModel(data.marketCategories.orEmpty()))
        viewItems.add(HorseCommentsVerdictModel(areCommentsEnabled, !data.verdict.isNullOrEmpty()))
        // With no category at the index, only the tabs, the comments row and the footer are added.
        // Categories that are neither forecast nor tricast get one row per bet item, so a bet item
        // whose code matches no runner still gets a row with a null runner.
        selectedCategory()?.let { category ->
            when {
                // Forecast and tricast rows follow the runner list instead, one per runner even
                // when no bet item has its code.
                category.isForecast() || category.isTricast() -> data.horses.orEmpty().forEach { horse ->
                    val info = HorseInfoModel(horse, betItems(category).firstOrNull { it.code == horse.teamBetCode }, areCommentsEnabled)
                    viewItems.add(
                        if (category.isTricast()) HorseInfoTricastModel(info, positions(3, horse.teamBetCode))
                        else HorseInfoForecastModel(info, positions(2, horse.teamBetCode))
                    )
                }
                else -> betItems(category).forEach { betItem ->
                    viewItems.add(HorseInfoModel(horse(betItem.code), betItem, areCommentsEnabled))
                }
            }
        }
        viewItems.add(EventFooterViewModel())
        return viewItems
    }
}
