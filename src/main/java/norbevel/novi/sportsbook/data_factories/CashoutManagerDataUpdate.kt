package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.managers.CashoutManager

import novi.norbevel.library.sportsbook.internal.models.bets.OpenBetsModel

/**
 * Data factory which updates the cashout manager with the received open bets
 * returns the unmodified receiver of type OpenBetsModel
 * */
internal object CashoutManagerDataUpdate : (OpenBetsModel) -> OpenBetsModel {

    override operator fun invoke(openBetsModel: OpenBetsModel): OpenBetsModel {
        // A missing open bets list is sent as an empty list, so the manager always receives data
        // to replace its previous set.
        CashoutManager.setData(openBetsModel.openBets?.items ?: listOf())
        return openBetsModel
    }
}
