/*
 * Describes a competition market: its caption, market id, raw display format and its bet and info
 * items, each with an empty or -1 default.
 */
package novi.norbevel.library.sportsbook.internal.models.events

import novi.norbevel.library.sportsbook.internal.models.BetInfoItem
import novi.norbevel.library.sportsbook.internal.models.BetItem
import novi.norbevel.library.sportsbook.internal.models.GenericBetViewModel

class CompetitionBetViewModel: GenericBetViewModel() {
    val caption: String = ""
    val marketId: Int = -1
    val displayFormat: String? = ""
    val betItems: List<BetItem> = emptyList()
    val betInfoItems: List<BetInfoItem> = emptyList()
    /**
     * Recomputed on each read: displayFormat is trimmed before parsing, and a null displayFormat
     * is passed straight through as null.
     */
    val displayFormatType: MarketDisplayFormat?
        get() = MarketDisplayFormat.fromString(displayFormat?.trim())
}
