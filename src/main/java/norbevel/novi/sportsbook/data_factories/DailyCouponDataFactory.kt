/*
 * Keeps the latest live-scheduled and upcoming event feeds, merges them into per-filter sport
 * data, and turns that data into the filter chips and list rows a daily coupon screen shows. The
 * callbacks returned by parseUpcoming and parseLiveSchedule each store their feed and then rebuild
 * sportsData from both stored feeds, so whichever feed arrives last, the result reflects both.
 * getFilters and getViewItems only read sportsData; before any feed arrives it is empty, and
 * getViewItems then returns just the footer. getViewItems passes the selected sport's data through
 * ordering, a start-time cutoff and the league/game mapping with odd-range and collapse handling.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.shared_module.SharedSportBookRepository
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.base.LocalStorageLeague
import norbevel.novi.sportsbook.models.EventFooterViewModel
import norbevel.novi.sportsbook.models.LocalDailyCouponItem
import norbevel.novi.sportsbook.models.OddRange
import norbevel.novi.sportsbook.models.TooltipModel
import norbevel.novi.sportsbook.models.coupon.DailyCouponLeagueModel
import norbevel.novi.sportsbook.models.coupon.DailyCouponSportDataModel
import norbevel.novi.sportsbook.models.local.prelive.CouponLeagueModelItem
import norbevel.novi.sportsbook.models.local.prelive.FilterModel
import norbevel.novi.sportsbook.models.local.prelive.LeagueModelItem
import norbevel.novi.sportsbook.models.local.prelive.PreLiveMatchModelItem
import norbevel.novi.sportsbook.ui.views.PreliveOddViewModel
import norbevel.novi.sportsbook.utils.extensions.ExpandedCollapsedState
import norbevel.novi.sportsbook.utils.extensions.compactMap
import norbevel.novi.sportsbook.utils.extensions.isCollapsed
import novi.norbevel.library.sportsbook.SportsUtils
import novi.norbevel.library.sportsbook.internal.models.BetItem
import novi.norbevel.library.sportsbook.internal.models.events.LiveEventsScheduledMarketViewModel
import novi.norbevel.library.sportsbook.internal.models.events.UpcomingEventsMarketViewModel
import java.util.concurrent.TimeUnit

class DailyCouponDataFactory {

    /**
     * Handed to every PreLiveMatchModelItem so each BetItem of a game is wrapped in an odd view
     * model.
     */
    private val betItemToOddsTransformation: (BetItem) -> PreliveOddViewModel = {
        PreliveOddViewModel(it)
    }

    /**
     * Keyed by the tag bound in parseUpcoming; a later feed for the same tag replaces that entry
     * rather than adding to it.
     */
    private var upcomingEvents: MutableMap<String, List<UpcomingEventsMarketViewModel>> =
        mutableMapOf()

    /**
     * Replaced wholesale on every live schedule callback; whether it is empty decides which branch
     * concatEvents takes.
     */
    private var liveScheduleEvents: List<LiveEventsScheduledMarketViewModel> = arrayListOf()

    /**
     * Rebuilt after every feed callback and the only data read by getViewItems and getFilters.
     */
    private var sportsData: List<DailyCouponSportDataModel> = arrayListOf()

    /**
     * Returns a callback bound to tag, so several upcoming feeds can be stored side by side under
     * different keys.
     */
    fun parseUpcoming(tag: String): (Array<UpcomingEventsMarketViewModel>) -> Unit =
        { events ->
            upcomingEvents[tag] = events.toList()

            sportsData = concatEvents(liveScheduleEvents)(upcomingEvents)
        }

    fun parseLiveSchedule(): (Array<LiveEventsScheduledMarketViewModel>) -> Unit =
        { events ->
            liveScheduleEvents = events.toList()

            sportsData = concatEvents(liveScheduleEvents)(upcomingEvents)
        }

    // Merges upcoming events into the live scheduled competitions when there are any,
    // otherwise builds the sport data from the upcoming events alone
    private fun concatEvents(liveScheduledEventsData: List<LiveEventsScheduledMarketViewModel>): (upcomingEvents: Map<String, List<UpcomingEventsMarketViewModel>>) -> List<DailyCouponSportDataModel> =
        { myUpcomingEvents ->

            val getUpcomingGroupWithFilter: (UpcomingEventsMarketViewModel) -> Pair<List<LocalDailyCouponItem>, FilterModel> =
                {
                    it.calcCompositeId()

                    val betViewKey = it.betViews.firstOrNull()?.betViewKey ?: ""

                    val filter = FilterModel(
                        tag = betViewKey,
                        labelPlain = it.caption,
                        icon = SharedSportBookRepository.getFilterIcon(betViewKey)
                    )

                    Pair(

                        it.betViews.asSequence().flatMap { betView ->
                            betView?.items ?: emptyList()
                        }.mapNotNull { bet ->
                            bet?.let {
                                // Items of all bet views of one upcoming event are flattened into
                                // one list, while the filter is built from the first bet view
                                // only.
                                LocalDailyCouponItem(it)
                            }
                        }.toList(),

                        filter
                    )
                }


            if (liveScheduledEventsData.isNotEmpty()) {

                // Only the item lists are kept here: each tag maps to the items of all its
                // upcoming events flattened together, and the upcoming filters are dropped.
                val upcomingData = myUpcomingEvents.mapValues {
                    it.value.map {
                        getUpcomingGroupWithFilter(it).first
                    }.flatten()
                }

                // Produces one entry per bet view of every live scheduled event, so the result
                // follows the live bet views, not the upcoming tags.
                liveScheduledEventsData.asSequence().flatMap {
                    it.calcCompositeId()
                    it.betViews
                }.map {

                    val betViewKey = it.betViewKey ?: ""

                    val filter = FilterModel(
                        tag = betViewKey,
                        labelPlain = it.competitionContextCaption,
                        icon = SharedSportBookRepository.getFilterIcon(betViewKey)
                    )

                    val items = it.events.mapNotNull { item ->
                        item?.let { event ->
                            LocalDailyCouponItem(event)
                        }
                    }

                    // Upcoming items are joined by matching the live bet view key against the
                    // upcoming map's tags; upcoming tags with no matching live bet view do not
                    // appear in the result.
                    val upcomingGroup = upcomingData[betViewKey]

                    // union keeps upcoming items first, then live items not already present by
                    // equality, so an item equal to an upcoming one appears once.
                    val leagueList = upcomingGroup.let {

                        if (it == null) items else
                            it.union(items).toList()
                    }

                    DailyCouponSportDataModel(
                        dataList = leagueList,
                        filter = filter
                    )
                }.toList()
            } else {

                // Without live data every upcoming event becomes its own entry, so two events with
                // the same bet view key give two entries with the same tag, and find in
                // getViewItems and getFilters picks the first.
                myUpcomingEvents.values.flatMap {
                    it.map {
                        val upcomingGroupWthFilter: Pair<List<LocalDailyCouponItem>, FilterModel> =
                            getUpcomingGroupWithFilter(it)

                        DailyCouponSportDataModel(
                            dataList = upcomingGroupWthFilter.first,
                            filter = upcomingGroupWthFilter.second
                        )
                    }
                }
            }

        }

    /**
     * isCollapsed is asked once per league and decides whether that league's games are added after
     * its header.
     */
    fun getViewItems(
        selectedFilterTag: String?,
        orderingType: DailyCouponDataOrdering,
        timestampRange: Long,
        oddRange: OddRange?,
        tooltip: TooltipModel? = null,
        isCollapsed: (CouponLeagueModelItem) -> Boolean
    ): List<Any> {
        val items = mutableListOf<Any>()
        items.apply {

            // When no sport matches selectedFilterTag, including null, getCouponItems receives
            // null and yields no leagues, leaving only the footer.
            addAll(
                sportsData.find { it.filter.tag == selectedFilterTag }
                    .let {
                        val leagues = filterBy(timestampRange)(getCouponItems(orderingType)(it))
                        mapCouponItemsToLeaguesAndGames(
                            tooltip,
                            oddRange,
                            isCollapsed,
                        )(leagues)
                    }
            )
            // The footer is always the last row, even when no leagues remain.
            add(EventFooterViewModel())
        }
        return items
    }

    fun getFilters(selectedFilterTag: String?): Pair<FilterModel?, List<FilterModel>> {

        val oldSelectedFilter = sportsData.find { it.filter.tag == selectedFilterTag }

        // Falls back to the first sport's filter when the tag matches nothing, marked selected;
        // null only when sportsData is empty.
        val currentSelectedFilter =
            (oldSelectedFilter?.filter ?: sportsData.firstOrNull()?.filter)?.copy(
                isSelected = true
            )

        // Sports with an empty eventList get no chip, although the fallback selection above can
        // still point at one of them.
        val items = sportsData
            .filter { it.eventList.isNotEmpty() }
            .map { event ->

                if (event.filter.tag == selectedFilterTag)
                    // The matching chip is replaced by the copy marked selected; when the tag
                    // matched nothing, no chip in the list is marked selected even though a
                    // selection is returned.
                    currentSelectedFilter ?: event.filter.copy(
                        isSelected = true
                    )
                else
                    event.filter
            }

        return Pair(
            currentSelectedFilter,
            items
        )
    }

    private fun getCouponItems(
        orderingType: DailyCouponDataOrdering,
    ): (DailyCouponSportDataModel?) -> List<DailyCouponLeagueModel> = { sportData ->

        if (sportData == null) listOf()
        else {

            // The ordering supplies the function that groups the sport's data into ordered
            // leagues.
            val orderObject = orderingType.couponItemsByOrdering()
            orderObject(sportData)
        }
    }

    // Keeps only events starting before timestampRange (given in milliseconds)
    private fun filterBy(timestampRange: Long):
            (List<DailyCouponLeagueModel>) -> List<DailyCouponLeagueModel> = {
        it.compactMap {
            // timestampRange is milliseconds and startDateTimeUnix seconds; 1_700_000_000_500 ms
            // becomes 1_700_000_000 s, and an event at exactly that second is dropped since the
            // comparison is strict. A missing start time counts as 0 and passes for any positive
            // range.
            val events = it.events.filter {
                (it.startDateTimeUnix ?: 0L) < TimeUnit.MILLISECONDS.toSeconds(timestampRange)
            }

            // compactMap drops leagues left without events.
            if (events.isEmpty()) null else
                DailyCouponLeagueModel(
                    it.marketViewId,
                    events
                )
        }
    }

    /**
     * Caption, region image and storage key all come from the league's first event; with null
     * region and competition captions the text reads "null - null".
     */
    private fun mapCouponItemsToLeaguesAndGames(
        tooltipModel: TooltipModel? = null,
        oddRange: OddRange?,
        isCollapsed: (CouponLeagueModelItem) -> Boolean,
    ): (List<DailyCouponLeagueModel>) -> List<Any> = { couponsMap ->

        val list: MutableList<Any> = mutableListOf()

        couponsMap.forEach { league ->

            val leagueCaption =
                "${league.events.firstOrNull()?.regionCaption} - ${
                    league.events.firstOrNull()?.competitionCaption
                }"

            val leagueModel = LeagueModelItem(
                label = leagueCaption,
                backgroundColor = R.color.colorWhite,
                textColor = R.color.listLeaguePreLiveTextColor,
                regionImageUrl = SportsUtils.getImageUrl(
                    league.events.firstOrNull()?.regionImageId
                        ?: 0
                )
            )

            // A league is identified by its first event's eventBetContextId, 0 if missing,
            // together with the caption.
            val local = LocalStorageLeague(
                league.events.firstOrNull()?.eventBetContextId
                    ?: 0,
                leagueModel.label
            )

            val couponLeagueModelItem =
                CouponLeagueModelItem(
                    LeagueModelItem(
                        label = leagueCaption,
                        backgroundColor = R.color.colorWhite,
                        textColor = R.color.listLeaguePreLiveTextColor,
                        regionImageUrl = SportsUtils.getImageUrl(
                            league.events.firstOrNull()?.regionImageId ?: 0
                        )
                    ),
                    local
                )

            // The state is decided by the caller's callback and is checked below to decide whether
            // games are shown.
            couponLeagueModelItem.expandedCollapsedState = if (
                isCollapsed(
                    couponLeagueModelItem
                )
            ) ExpandedCollapsedState.COLLAPSED
            else ExpandedCollapsedState.EXPANDED

            val events = league.events.compactMap { event ->
                val preLiveMatchModelItem =
                    PreLiveMatchModelItem(event, betItemToOddsTransformation)

                // The tooltip is attached only to the game whose eventBetContextId equals the
                // tooltip id.
                if (tooltipModel?.id == preLiveMatchModelItem.eventBetContextId)
                    preLiveMatchModelItem.tooltipText = tooltipModel?.infos?.toList()

                val betItemModel = preLiveMatchModelItem.betItemModel
                // With no odd range, or a game without odds, the game is kept unfiltered.
                if (oddRange == null || betItemModel.isNullOrEmpty())
                    preLiveMatchModelItem
                else {
                    // A game is kept when at least one price lies in the inclusive range; with
                    // range 1.5 to 2.0 and prices 1.2 and 1.8 it stays, and a missing price counts
                    // as 0.
                    if (betItemModel.count {
                            (it?.betItem?.price?.toFloat() ?: 0f) >= oddRange.from
                                    && (it?.betItem?.price?.toFloat()
                                ?: 0f) <= oddRange.to
                        } > 0)
                        preLiveMatchModelItem
                    else null
                }
            }

            // A league header is added only if at least one of its games survived the odd filter.
            if (events.isNotEmpty())
                list.add(couponLeagueModelItem)

            // Games follow their header only for expanded leagues; a collapsed league shows just
            // its header.
            if (!couponLeagueModelItem.expandedCollapsedState.isCollapsed()) {
                list.addAll(events)
            }
        }

        list
    }

}
