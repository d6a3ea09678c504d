/*
 * Turns a value that passes the given condition into a market filter tab model, and gives null
 * otherwise, so it can act as a mapping function that drops unwanted items.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.ui.viewmodels.MarketFilterViewModel
import novi.norbevel.library.sportsbook.internal.models.events.EventMarketViewBetTypeFilterModel

class FilterWithAndReturnType(
    private val condition: (e: Any?) -> Boolean,
    private val isSpecialMatch: Boolean = false
) : (Any?) -> MarketFilterViewModel? {
    override fun invoke(p1: Any?): MarketFilterViewModel? {
        if (condition(p1)) {
            // The condition has to accept only filter models, since anything else fails this cast.
            val item = p1 as EventMarketViewBetTypeFilterModel
            return MarketFilterViewModel(
                item.alias ?: "",
                item.caption,
                item.isCurrent,
                isSpecialMatch = isSpecialMatch
            )
        }
        return null
    }
}
