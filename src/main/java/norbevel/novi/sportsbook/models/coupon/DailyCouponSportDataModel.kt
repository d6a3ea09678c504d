/*
 * Turns a flat list of daily coupon items into two views of the same events. The first view,
 * eventList, holds one single-event league per item, sorted by time. The second view,
 * groupedEvents, holds one league per competition market view id. Inside each grouped league,
 * events are sorted by compareItems, and the leagues are ordered by compareLeagues. Only the
 * secondary constructor runs these companion helpers; the primary constructor stores the lists
 * exactly as given.
 */
package norbevel.novi.sportsbook.models.coupon

import norbevel.novi.sportsbook.models.LocalDailyCouponItem
import norbevel.novi.sportsbook.models.local.prelive.FilterModel

data class DailyCouponSportDataModel(
    val eventList: List<DailyCouponLeagueModel>,
    val groupedEvents: List<DailyCouponLeagueModel>,
    val filter: FilterModel
) {
    /**
     * The helpers run before delegation. groupedLeagues returns leagues in the order their ids
     * first appear, and this sort reorders them by competition ordering.
     */
    constructor(dataList: List<LocalDailyCouponItem>, filter: FilterModel) : this(
        singleLeagues(dataList),
        groupedLeagues(dataList).sortedWith(Comparator { o1: DailyCouponLeagueModel, o2: DailyCouponLeagueModel ->
            compareLeagues(o1, o2)
        }),
        filter
    )

    companion object {
        private fun singleLeagues(dataList: List<LocalDailyCouponItem>): MutableList<DailyCouponLeagueModel> {
            // Each item becomes its own league, in getTime order. A null competitionMarketViewId
            // throws here through the !! operator.
            return dataList.sortedBy { it.getTime() }.map { DailyCouponLeagueModel(it.competitionMarketViewId!!, listOf(it)) }.toMutableList()
        }

        private fun groupedLeagues(dataList: List<LocalDailyCouponItem>): MutableList<DailyCouponLeagueModel> {

            // groupBy keeps ids in first-seen order and gathers all items with a null id into one
            // group, which then throws at the !! below.
            val leagues =
                dataList.groupBy { it.competitionMarketViewId }.map { (competitionMarketViewId, leagueData) ->
                    DailyCouponLeagueModel(
                        competitionMarketViewId!!,
                        leagueData.sortedWith { o1, o2 -> compareItems(o1, o2) })

                }.toMutableList()
            return leagues
        }

        // Orders items by start time, falling back to the bet context id when start times match.
        private fun compareItems(
            item: LocalDailyCouponItem?,
            currentItem: LocalDailyCouponItem?
        ): Int {
            return if (item?.startDateTimeUnix == currentItem?.startDateTimeUnix)
                // A null id is compared as 0. Equal context ids still return 1, so this comparator
                // never returns 0. For example, with equal times and ids 3 and 7, the result is
                // -1.
                if ((item?.eventBetContextId ?: 0) < (currentItem?.eventBetContextId ?: 0)) -1 else 1
            else if ((item?.startDateTimeUnix ?: 0) < (currentItem?.startDateTimeUnix ?: 0)) -1 else 1
        }

        // Orders leagues by the first known competition ordering of their events, then by market view id.
        private fun compareLeagues(
            item: DailyCouponLeagueModel,
            currentItem: DailyCouponLeagueModel
        ): Int {
            val itemOrder = item.events.firstOrNull { it.competitionOrdering != null }?.competitionOrdering
            val currentorder = currentItem.events.firstOrNull { it.competitionOrdering != null }?.competitionOrdering
            // A league with no ordered event counts as 0. So a league with orderings 2 and one
            // with none sort as none first, since 0 < 2.
            return if ((itemOrder ?: 0) == (currentorder ?: 0)) {
                // Equal marketViewIds also give 1, so no two leagues compare as equal.
                if (item.marketViewId < currentItem.marketViewId) -1 else 1
            } else if ((itemOrder ?: 0) < (currentorder ?: 0)) -1
            else 1
        }
    }


}
