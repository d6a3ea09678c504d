/*
 * Passes an open-bets response through unchanged after it reports the response's total open-bet
 * count to the callback.
 */
package norbevel.novi.sportsbook.data_factories

import novi.norbevel.library.sportsbook.internal.models.bets.OpenBetsModel

internal class UpdateOpenBetsCountFromResponse(
    private val updateOpenBetsCountCallback: (Int) -> Unit
) : (OpenBetsModel)
-> OpenBetsModel {
    override fun invoke(openBetsModel: OpenBetsModel): OpenBetsModel {
        // A missing openBets or total count is reported as 0.
        val openBetsCount = openBetsModel.openBets?.totalCount ?: 0

        updateOpenBetsCountCallback(openBetsCount)

        return openBetsModel
    }
}
