/*
 * Picks the full cancel-withdraw account screen for each view state. A loaded model goes, together
 * with the inherited pipelines, to CancelWithdrawAccountTabLayout, which receives everything it
 * needs from that single call.
 */
package norbevel.novi.sportsbook.ui.view_factory.cancelWithdraw

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import norbevel.novi.compose_arch_module.BaseViewFactory
import norbevel.novi.compose_arch_module.ViewState
import norbevel.novi.sportsbook.compose_pipelines.cancelWithdraw.CancelWithdrawAccountPipelines
import norbevel.novi.sportsbook.models.account_menu.cancelWithdraw.CancelWithdrawAccountViewFactoryModel
import norbevel.novi.sportsbook.ui.composables.LoadingComposable
import norbevel.novi.sportsbook.ui.view_factory.cancelWithdraw.screensFullLayout.CancelWithdrawAccountTabLayout

class CancelWithdrawAccountViewFactory(pipelines: CancelWithdrawAccountPipelines) :
    BaseViewFactory<CancelWithdrawAccountPipelines, CancelWithdrawAccountViewFactoryModel>(
        pipelines
    ) {

    /**
     * The branches mirror the bottom-sheet factory: a spinner while loading, a blank red Surface
     * on error, and nothing for any other state.
     */
    @Composable
    override fun handleState(viewstate: ViewState<CancelWithdrawAccountViewFactoryModel>) {
        when (viewstate) {
            is ViewState.Loading -> LoadingComposable()
            is ViewState.Loaded -> CancelWithdrawAccountTabLayout(viewstate.result, pipelines)
            is ViewState.Error -> Surface(modifier = Modifier.fillMaxSize(), color = Color.Red) {}
            else -> Unit
        }
    }
}
