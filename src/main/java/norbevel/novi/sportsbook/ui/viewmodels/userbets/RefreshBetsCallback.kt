/*
 * Handles a refreshed open-bets result. Bets with no live game go to the refresh observer after
 * every live controller and all cached live data are cleared.
 */
package norbevel.novi.sportsbook.ui.viewmodels.userbets

import novi.norbevel.library.sportsbook.internal.models.bets.OpenBetsModel

internal class RefreshBetsCallback(
    private val viewModel: OpenBetsViewModel,
) : (OpenBetsModel) -> Unit {
    override fun invoke(result: OpenBetsModel) {
        val liveGameContextSet = viewModel.dataFactory.getLiveGamesBetContextId()(result)
        if (liveGameContextSet.isEmpty()) {
            viewModel.getRefreshBetsObserver()(result)
            viewModel.eventLiveController.forEach { controller -> controller.destroy() }
            viewModel.dataFactory.clearLiveDataMap()
            return
        }
        // If any context lacks cached data, a fetch starts whose callback fills the cache, passes
        // the result to the open-bets observer and restarts observation.
        if (viewModel.dataFactory.missingLiveDataFrom(liveGameContextSet)) {
            viewModel.fetchLiveEventsAllData(
                liveGameContextSet,
                { liveDataArray ->
                    viewModel.dataFactory.updateLiveDataMap()(liveDataArray)
                    viewModel.getOpenBetsObserver()(result)
                    viewModel.initEventsLiveDataObservation(liveGameContextSet)
                }
            )
        }
        // Runs even when a fetch was started.
        viewModel.initEventsLiveDataObservation(liveGameContextSet)
        viewModel.getRefreshBetsObserver()(result)
    }
}
