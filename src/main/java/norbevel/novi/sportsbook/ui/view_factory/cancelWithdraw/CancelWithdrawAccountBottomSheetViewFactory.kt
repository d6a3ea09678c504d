/*
 * Chooses what the cancel-withdraw bottom sheet shows for each view state. A loaded model is
 * passed to CancelWithdrawBottomSheetLayout together with the inherited pipelines, so one call
 * gives that layout both its data and the pipelines it needs.
 */
package norbevel.novi.sportsbook.ui.view_factory.cancelWithdraw

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import norbevel.novi.compose_arch_module.BaseViewFactory
import norbevel.novi.compose_arch_module.ViewState
import norbevel.novi.sportsbook.compose_pipelines.cancelWithdraw.CancelWithdrawAccountBottomSheetPipelines
import norbevel.novi.sportsbook.models.account_menu.cancelWithdraw.CancelWithdrawAccountBottomSheetViewFactoryModel
import norbevel.novi.sportsbook.ui.composables.LoadingComposable
import norbevel.novi.sportsbook.ui.view_factory.cancelWithdraw.screensBottomSheet.CancelWithdrawBottomSheetLayout

/**
 * Maps the cancel-withdraw bottom sheet's view state to its composable; the pipelines come from
 * the base class through pipelines.
 */
class CancelWithdrawAccountBottomSheetViewFactory(pipelines: CancelWithdrawAccountBottomSheetPipelines) :
    BaseViewFactory<CancelWithdrawAccountBottomSheetPipelines, CancelWithdrawAccountBottomSheetViewFactoryModel>(
        pipelines
    ) {

    /**
     * Loading shows LoadingComposable, Error draws an empty full-size red Surface with no text,
     * and any other state falls to else and draws nothing.
     */
    @Composable
    override fun handleState(viewstate: ViewState<CancelWithdrawAccountBottomSheetViewFactoryModel>) {
        when (viewstate) {
            is ViewState.Loading -> LoadingComposable()
            is ViewState.Loaded -> CancelWithdrawBottomSheetLayout(viewstate.result, pipelines)
            is ViewState.Error -> Surface(modifier = Modifier.fillMaxSize(), color = Color.Red) {}
            else -> Unit
        }
    }
}
