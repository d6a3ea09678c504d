/*
 * Appends the event's bet info row to the pair's item list when it is non-null, then returns the
 * same pair; a null pair is returned as null.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.models.live_page.openbets.EventOpenBetsCell
import kotlin.Pair

internal object AddBetItemInfoItems : (
    Pair<EventOpenBetsCell, MutableList<Any>>?
) -> Pair<EventOpenBetsCell, MutableList<Any>>? {
    override fun invoke(
        pair: Pair<EventOpenBetsCell, MutableList<Any>>?
    ): Pair<EventOpenBetsCell, MutableList<Any>>? = pair?.also { (event, items) ->
        event.betInfoRow
            ?.also(items::add)
    }
}
