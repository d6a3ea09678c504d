/*
 * Runs once live data for an open bet arrives and does three steps in order: it stores the data in
 * the factory, redraws the bets with it, then starts watching the bet's live games by their bet
 * context ids.
 */
package norbevel.novi.sportsbook.ui.viewmodels.userbets

import novi.norbevel.library.sportsbook.internal.models.bets.OpenBetsLiveDataModel
import novi.norbevel.library.sportsbook.internal.models.bets.OpenBetsModel

/**
 * Receives the live data of the live games in [openBetModel]: it is stored in the factory, the
 * bets are shown with it, and the games' live updates are observed from then on.
 */
internal class OpenBetsControllerLiveEventsCallBack(
    private val viewModel: OpenBetsViewModel,
    private val openBetModel: OpenBetsModel
) : (Array<OpenBetsLiveDataModel>) -> Unit {

    override fun invoke(liveData: Array<OpenBetsLiveDataModel>) {
        // This runs first, so the factory's live data map is filled before the bets are shown.
        viewModel.dataFactory.updateLiveDataMap()(liveData)
        viewModel.getOpenBetsObserver()(openBetModel)
        viewModel.initEventsLiveDataObservation(viewModel.dataFactory.getLiveGamesBetContextId()(openBetModel))
    }
}
