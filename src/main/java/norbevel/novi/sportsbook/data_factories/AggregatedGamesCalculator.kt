/*
 * Sums the home and away scores of every row, converting each with toIntOrZero, then appends a
 * pending row labelled "G" holding those totals. It adds that row to the list it was given and
 * returns that same list.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.models.GameSingleMatchPreviousSets
import norbevel.novi.sportsbook.models.SetWinner
import norbevel.novi.sportsbook.utils.extensions.toIntOrZero

internal object AggregatedGamesCalculator : (ArrayList<GameSingleMatchPreviousSets>) -> ArrayList<GameSingleMatchPreviousSets> {

    override operator fun invoke(matchSetsList: ArrayList<GameSingleMatchPreviousSets>): ArrayList<GameSingleMatchPreviousSets> {
        val totalHomeSuperSets = matchSetsList.sumBy { it.homeScore.toIntOrZero() }
        val totalAwaySuperSets = matchSetsList.sumBy { it.awayScore.toIntOrZero() }
        // The summary row goes into the caller's list, so running this again on that list would
        // count the earlier summary row in the new totals.
        matchSetsList.add(
            GameSingleMatchPreviousSets(
                "G",
                SetWinner.PENDING,
                totalHomeSuperSets.toString(),
                totalAwaySuperSets.toString(),
                false,
                true
            )
        )
        return matchSetsList
    }
}
