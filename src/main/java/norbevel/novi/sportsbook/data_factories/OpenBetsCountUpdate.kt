package norbevel.novi.sportsbook.data_factories

import novi.norbevel.library.sportsbook.internal.models.bets.OpenBetsModel

/**
 * Data factory which passes the total open bets count (0 when missing) to the callback
 * returns the unmodified receiver of type OpenBetsModel
 * */
internal class OpenBetsCountUpdate(
    private val updateOpenBetsCountCallback: (Int) -> Unit
) : (OpenBetsModel) -> OpenBetsModel {

    override operator fun invoke(openBetsModel: OpenBetsModel): OpenBetsModel {
        // A missing open bets block reports zero, so the count callback always receives a number.
        val openBetsCount = openBetsModel.openBets?.totalCount ?: 0
        updateOpenBetsCountCallback.invoke(openBetsCount)
        return openBetsModel
    }
}
