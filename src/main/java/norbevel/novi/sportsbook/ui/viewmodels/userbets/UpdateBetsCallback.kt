/*
 * Forwards every updated open-bets result straight to the refresh observer, skipping the live-game
 * checks RefreshBetsCallback makes.
 */
package norbevel.novi.sportsbook.ui.viewmodels.userbets

import novi.norbevel.library.sportsbook.internal.models.bets.OpenBetsModel

internal class UpdateBetsCallback(
    private val viewModel: OpenBetsViewModel
) : (OpenBetsModel) -> Unit {

    override fun invoke(result: OpenBetsModel) {
        viewModel.getRefreshBetsObserver()(result)
    }
}
