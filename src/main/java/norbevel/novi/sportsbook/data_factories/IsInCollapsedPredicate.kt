/*
 * Checks whether a cell pair's open bet id appears in the collapsed id list. A null pair or null
 * cell yields false, and the list in the pair's second slot is never read.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.models.userbets.openbets.OpenBetsCell

class IsInCollapsedPredicate(
    private val collapsedBetIds: List<Int>
) : (Pair<OpenBetsCell, List<Any>>?) -> Boolean {
    override fun invoke(cellPair: Pair<OpenBetsCell, List<Any>>?): Boolean {
        return cellPair?.first?.run {
            collapsedBetIds.contains(openBetId)
        } ?: false
    }
}
