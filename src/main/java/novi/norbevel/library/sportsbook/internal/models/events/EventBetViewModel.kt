/*
 * Describes one market's bet view, and getBetItems flattens it to bet items: either the view's own
 * list or items gathered from its nested bet views.
 */
package novi.norbevel.library.sportsbook.internal.models.events

import novi.norbevel.library.sportsbook.internal.models.BetItem
import novi.norbevel.library.sportsbook.internal.models.GenericBetViewModel

open class EventBetViewModel :
    GenericBetViewModel() {

    val marketId: Int = -1

    val displayFormat: String = ""

    /**
     * Re-parsed from the trimmed displayFormat on every read, and may be null.
     */
    val displayFormatType: MarketDisplayFormat?
        get() = MarketDisplayFormat.fromString(displayFormat.trim())

    val numColumns: Int? = 0

    val marketSysname: String = ""

    val caption: String = ""

    private val betItems: List<BetItem> = emptyList()

    private val betViewItems: List<EventBetViewModel?> = emptyList()

    var betBuilderSupported = false
        private set

    var isAvailable = false
        private set

    // Own bet items if present, otherwise the bet items of the nested bet views
    fun getBetItems(): List<BetItem> {
        val result = mutableListOf<BetItem>()
        if (!betItems.isNullOrEmpty()) return betItems
        // Reads each nested view's own betItems field rather than its getBetItems, so only one
        // level is gathered; nested views holding 2 and 3 items give 5, and null entries add
        // nothing.
        betViewItems?.forEach {
            result.addAll(it?.betItems ?: emptyList())
        }
        return result
    }
}
