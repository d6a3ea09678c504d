/*
 * Adds each bet definition of the event to the pair's item list, in order, and returns the same
 * pair; a null pair gives null.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.models.live_page.openbets.EventOpenBetsCell
import kotlin.Pair
import kotlin.collections.asSequence

internal object AddBetDefinitionsToViewItems : (
    Pair<EventOpenBetsCell, MutableList<Any>>?
) -> Pair<EventOpenBetsCell, MutableList<Any>>? {
    override fun invoke(
        pair: Pair<EventOpenBetsCell, MutableList<Any>>?
    ): Pair<EventOpenBetsCell, MutableList<Any>>? = pair?.also { (event, items) ->
        if (event.accumulatorCell?.isExpanded != false) {
            // The check passes when there is no accumulator cell or when isExpanded is true or
            // null, so only an explicit false hides the definitions.
            event.betDefinitions?.asSequence()?.forEach {
                items.add(it)
            }
        }
    }
}
