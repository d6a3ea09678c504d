/*
 * Groups a coupon's market views into lists keyed by an integer id and queues ids still to be
 * fetched. transformData routes each view by its marketViewType. getNextCompetition and
 * getNextCateogiries drain the queues, and handleCompetitionData and handleEventData replace a
 * group with fetched data. listOfData flattens the groups in key order.
 */
package novi.norbevel.library.sportsbook.pages

import novi.norbevel.library.sportsbook.internal.models.events.CompetitionMarketViewModel
import novi.norbevel.library.sportsbook.internal.models.events.CouponMarketViewModel
import novi.norbevel.library.sportsbook.internal.models.events.CouponViewSelectionsModel
import novi.norbevel.library.sportsbook.internal.models.events.EventMarketViewModel

open class EditCouponPage {

    /**
     * Iteration order is insertion order, so listOfData returns groups in the order their keys
     * were first added.
     */
    var mapOfData: MutableMap<Int, MutableList<EditCouponModel>> = mutableMapOf()
        private set

    /**
     * Holds every non-null view seen by transformData; handleCompetitionData searches it for a
     * matching end date.
     */
    private val mapOfCoupon = mutableListOf<CouponMarketViewModel>()
    val mapOfCategories = mutableListOf<Int>()
    /**
     * FIFO queue of COMPETITION betContextIds, drained by getNextCompetition.
     */
    private val mapOfCompetition = mutableListOf<Int>()
    private val mapOfEvents = mutableListOf<CouponMarketViewModel>()

    fun transformData(data: CouponViewSelectionsModel) {
        data.marketViews.forEach {
            if (it != null) {

                it.calcCompositeId()

                mapOfCoupon.add(it)

                // A view with a null type is kept only in mapOfCoupon.
                when (it.marketViewType) {
                    null -> {}
                    "COMPETITION" -> {
                        it.betContextId?.let { id ->
                            mapOfCompetition.add(id)
                        }
                    }
                    "EVENT" -> {
                        // The group is rebuilt as a copy of the old list plus the new view. For
                        // example, EVENT views a then b with competitionMarketViewId 7 give
                        // mapOfData[7] = [a, b].
                        it.competitionMarketViewId?.let { id ->
                            val list = mutableListOf<EditCouponModel>()
                            if (mapOfData.keys.contains(id))
                                list.addAll(mapOfData[id] ?: mutableListOf())
                            list.add(it)
                            mapOfData[id] = list
                        }
                    }
                    "COMPETITION_EVENTS" -> {
                        // Only the first view for a marketViewId starts a group and queues the id.
                        // Later ones are dropped, as is a view whose id another branch already
                        // used as a key.
                        it.marketViewId?.let { id ->
                            if (!mapOfData.keys.contains(id)) {
                                mapOfCategories.add(id)
                                mapOfData[id] = mutableListOf(it)

                            }
                        }
                    }
                    else -> {
                        it.marketViewId?.let { id ->
                            val list = mutableListOf<EditCouponModel>()
                            if (mapOfData.keys.contains(id))
                                list.addAll(mapOfData[id] ?: mutableListOf())
                            list.add(it)
                            mapOfData[id] = list
                        }
                    }
                }
            }
        }
    }

    /**
     * Call this after transformData. Only if a stored view has the same betContextId does data get
     * its composite id, and that view's endDate (or empty text) as its timeSpan.
     */
    internal fun handleCompetitionData(data: CompetitionMarketViewModel) {
        mapOfCoupon.firstOrNull {
            it.betContextId == data.betContextId
        }?.let {
            data.calcCompositeId()
            data.timeSpan = it.endDate.orEmpty()
        }
        // Replaces any existing group under this key with data alone, whether or not a match was
        // found.
        mapOfData[data.betContextId] = mutableListOf(data)
    }

    internal fun handleEventData(data: EventMarketViewModel) {
        mapOfData[data.marketViewId] = mutableListOf(data)
    }

    fun isEmpty(): Boolean {
        return mapOfData.isEmpty()
    }

    val listOfData: List<EditCouponModel>
        get() {
            val list = mutableListOf<EditCouponModel>()
            mapOfData.values.forEach {
                list.addAll(it)
            }
            return list
        }

    /**
     * Pops the oldest queued id, or returns 0 when none are left.
     */
    internal fun getNextCompetition(): Int {
        return if (mapOfCompetition.isNotEmpty())
            mapOfCompetition.removeAt(0)
        else
            0
    }

    internal fun getNextEvent(): CouponMarketViewModel? {
        return if (mapOfEvents.isNotEmpty())
            mapOfEvents.removeAt(0)
        else
            null
    }

    /**
     * Hands out up to five ids per call. From [1..7] it returns [1..5] and leaves [6, 7].
     * removeAll drops every copy of the returned ids.
     */
    internal fun getNextCateogiries(): List<Int> {
        return if (mapOfCategories.isNotEmpty()) {
            val list = mapOfCategories.take(5)
            mapOfCategories.removeAll(list)
            list
        } else
            emptyList()
    }
}
