/*
 * Turns each item of a history page into a cell using the factory's builder and appends it to the
 * caller's collection, which is then returned with the new cells.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.models.userbets.closedbets.ClosedBetsCell
import novi.norbevel.library.sportsbook.internal.models.bets.BetHistoryResults

/*
    Function for turning each item of the response into a closed bet cell
 */
private class AppendToClosedBetCellsFunction(
    private val closedBetCells: MutableCollection<ClosedBetsCell>,
    private val factory: ClosedBetsDataFactory
) : (BetHistoryResults) -> Collection<ClosedBetsCell> {

    override fun invoke(betHistoryResults: BetHistoryResults): Collection<ClosedBetsCell> {
        // The flag is true where index equals count - 1 - startIndex, so count 25 with startIndex
        // 20 flags index 4; a null count is treated as 1, and null items add nothing.
        betHistoryResults.items?.forEachIndexed{ index, item ->
            closedBetCells.add(
                factory.getClosedBetsCell(
                    index == (betHistoryResults.count ?: 1) - 1 - betHistoryResults.startIndex
                )(item)
            )
        }
        return closedBetCells
    }
}
