/*
 * Handles a fresh open-bets result. If no bet is on a live game, the bets go straight to the
 * open-bets observer after live controllers and cached live data are dropped. Otherwise live event
 * data is fetched first and handed, with the bets, to OpenBetsControllerLiveEventsCallBack.
 */
package norbevel.novi.sportsbook.ui.viewmodels.userbets

import novi.norbevel.library.sportsbook.internal.models.bets.OpenBetsModel

internal class OpenBetsControllerCallback(
    private val viewModel: OpenBetsViewModel
) : (OpenBetsModel) -> Unit {

    override fun invoke(openBetModel: OpenBetsModel) {
        val liveGameContextSet = viewModel.dataFactory.getLiveGamesBetContextId()(openBetModel)
        if (liveGameContextSet.isEmpty()) {
            viewModel.getOpenBetsObserver()(openBetModel)
            viewModel.eventLiveController.forEach { controller -> controller.destroy() }
            viewModel.dataFactory.clearLiveDataMap()
            return
        }
        viewModel.fetchLiveEventsAllData(
            liveGameContextSet,
            OpenBetsControllerLiveEventsCallBack(viewModel, openBetModel)
        )
    }
}
