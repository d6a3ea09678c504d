/*
 * Appends the event's accumulator cell, when it is set, to the pair's item list and returns the
 * same pair; a null pair passes through as null.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.models.live_page.openbets.EventOpenBetsCell
import kotlin.Pair

internal object AddAccumulatorToViewItems : (
    Pair<EventOpenBetsCell, MutableList<Any>>?
) -> Pair<EventOpenBetsCell, MutableList<Any>>? {
    override fun invoke(
        pair: Pair<EventOpenBetsCell, MutableList<Any>>?
    ): Pair<EventOpenBetsCell, MutableList<Any>>? = pair?.also { (event, items) ->
        if (event.accumulatorCell == null) {
            // Leaving the also block early still returns the unchanged pair.
            return@also
        }
        items.add(event.accumulatorCell!!)
    }
}
