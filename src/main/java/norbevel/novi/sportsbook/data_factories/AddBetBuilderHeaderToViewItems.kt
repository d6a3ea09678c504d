/*
 * Appends the event's bet builder cell, when it is set, to the pair's item list and returns the
 * same pair; a null pair yields null.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.models.live_page.openbets.EventOpenBetsCell
import kotlin.Pair

internal object AddBetBuilderHeaderToViewItems : (
    Pair<EventOpenBetsCell, MutableList<Any>>?
) -> Pair<EventOpenBetsCell, MutableList<Any>>? {
    override fun invoke(
        pair: Pair<EventOpenBetsCell, MutableList<Any>>?
    ): Pair<EventOpenBetsCell, MutableList<Any>>? = pair?.also { (event, items) ->
        if (event.betBuilderCell == null) {
            // Leaving the also block early still hands back the unchanged pair.
            return@also
        }
        items.add(event.betBuilderCell!!)
    }
}
