/*
 * Sorts open-bet cells by the chosen OpenBetsShortType, largest first, and returns null for a null
 * or empty list.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.models.userbets.openbets.OpenBetsCell
import norbevel.novi.sportsbook.models.userbets.openbets.OpenBetsShortType

internal class ShortOpenBetsSorter(private val shortType: OpenBetsShortType) :
    (List<OpenBetsCell>?) -> List<OpenBetsCell>? {
    override fun invoke(originalList: List<OpenBetsCell>?): List<OpenBetsCell>? {

        // Null and empty input both give null, not an empty list.
        if (originalList.isNullOrEmpty()) return null

        // Any other sort type returns the input list as it is.
        return when (shortType) {
            // Newest placement first; sortedByDescending puts cells with a null date last.
            OpenBetsShortType.Time -> originalList.sortedByDescending {
                it.bottomInfo?.betBottomInfoConformer?.placementUnixDate
            } as MutableList<OpenBetsCell>
            OpenBetsShortType.MaxBet -> originalList.sortedByDescending {
                it.betPriceNum
            } as MutableList<OpenBetsCell>
            OpenBetsShortType.MaxReturn -> originalList.sortedByDescending {
                it.betReturnsNum
            } as MutableList<OpenBetsCell>
            else -> originalList
        }
    }
}
