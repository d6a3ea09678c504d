/*
 * Turns an open bet item into a pair with a new cell keyed by the item's id, giving the pair
 * transforms their input. The bet info row starts null, and BetInfoRowTransform fills it later.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.models.live_page.openbets.EventOpenBetsCell
import novi.norbevel.library.sportsbook.internal.models.bets.OpenBetItem

object OpenBetCellWithHeaderRowTransform: (OpenBetItem) -> Pair<OpenBetItem, EventOpenBetsCell> {
    override fun invoke(it: OpenBetItem): Pair<OpenBetItem, EventOpenBetsCell> {
        val cell = EventOpenBetsCell(
            openBetId = it.id,
            betInfoRow = null,
        )
        return Pair(it, cell)
    }
}
