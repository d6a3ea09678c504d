/*
 * Turns a ViewState of BetRequestViewFactoryModel into UI: LoadingComposable while loading, a
 * full-screen red surface on error, and a modal bottom sheet once loaded. The sheet's card hosts a
 * navigation graph with three routes: the bet request form, a search view and a finish page, each
 * given the same model and the constructor's pipelines. The screens get no nav controller, so
 * moves between routes come from the model's navDestination value. The form and the finish page
 * also get a close callback that hides the sheet.
 */
package norbevel.novi.betrequestmodule.ui.activities.betrequest

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Surface
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController

import norbevel.novi.betrequestmodule.ui.activities.betrequest.BetRequestViewModel.BetRequestDestinations
import norbevel.novi.betrequestmodule.ui.activities.betrequest.screen.BetRequest
import norbevel.novi.betrequestmodule.ui.activities.betrequest.screen.FinishBetRequestPage
import norbevel.novi.betrequestmodule.ui.activities.betrequest.screen.LoadingComposable
import norbevel.novi.betrequestmodule.ui.activities.betrequest.screen.SearchViewLayout
import norbevel.novi.betrequestmodule.ui.models.BetRequestViewFactoryModel
import norbevel.novi.compose_arch_module.BaseViewFactory
import norbevel.novi.compose_arch_module.ViewState

import kotlinx.coroutines.launch

class BetRequestViewFactory (
    pipelines: BetRequestPipelines
): BaseViewFactory<BetRequestPipelines, BetRequestViewFactoryModel>(pipelines) {

    /**
     * ViewFactory for the betRequestDialog
     */
    @Composable
    override fun handleState(viewstate: ViewState<BetRequestViewFactoryModel>) {
        // Any other ViewState subtype reaches the empty else branch and draws nothing.
        when (viewstate) {
            is ViewState.Loading -> {
                LoadingComposable()
            }
            is ViewState.Error -> {
                // The empty content lambda means the error case shows only a red fill, with no
                // message or retry.
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    color = Color.Red
                ) {}
            }
            is ViewState.Loaded -> {
                // bottomSheet is visible
                BottomSheetLayout(viewstate.result)
            }
            else -> {
            }
        }
    }

    /**
     * The opt-in is required because ModalBottomSheetLayout and its sheet-state API are
     * experimental in Material.
     */
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun BottomSheetLayout(factoryViewModel: BetRequestViewFactoryModel) {

        // hide() is a suspend function, so the close callback needs this composition-bound scope
        // to launch it from a plain lambda.
        val coroutineScope =  rememberCoroutineScope()

        // Starting Expanded shows the sheet on first composition, and skipHalfExpanded makes a
        // swipe go straight from expanded to hidden.
        val sheetState = rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Expanded,
            skipHalfExpanded = true
        )

        ModalBottomSheetLayout(
            sheetContent = {
                Column(
                    verticalArrangement = Arrangement.Bottom,
                    modifier = Modifier
                ) {
                    // fills full with of the parent
                    Card(
                        modifier = Modifier.fillMaxWidth()
                            .heightIn(465.dp, 750.dp)
                            .wrapContentHeight(Alignment.Bottom),
                        elevation = 6.dp
                    ) {
                        // The card around this stays between 465 and 750 dp tall, and shorter
                        // content is pinned to its bottom; the page content behind the sheet is
                        // empty.
                        destinations(factoryViewModel, {
                            // The coroutine runs until the hide animation ends.
                            coroutineScope.launch { sheetState.hide() }
                        })
                    }
                }
            },
            sheetState = sheetState,
            sheetShape = RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp),
            content = { }
        )
    }

    @Composable
    fun destinations(model: BetRequestViewFactoryModel, closeDialog: () -> Unit) {

        // The controller is remembered, so the back stack survives recomposition of this function.
        val navController = rememberNavController()

        NavHost(
            navController = navController,
            startDestination = BetRequestDestinations.BETREQUEST.destinationValue,
        ){
            // BETREQUEST is both the start route and the popUpTo target below, so it always stays
            // at the bottom of the back stack.
            composable(BetRequestDestinations.BETREQUEST.destinationValue) {
                // The match is read from selectedMatchModel when this entry composes.
                BetRequest(
                    matchModel = model.selectedMatchModel.value,
                    pipelines = pipelines,
                    factoryModel = model,
                    closeDialog = remember(closeDialog) { { closeDialog() } }
                )
            }
            // The search view gets no close callback, only the model and the pipelines.
            composable(BetRequestDestinations.SEARCHVIEW.destinationValue) {
                SearchViewLayout(model, pipelines)
            }
            composable(BetRequestDestinations.DONE.destinationValue) {
                FinishBetRequestPage(
                    model = model,
                    pipelines = pipelines,
                    closeDialog = remember(closeDialog) { { closeDialog() } }
                )
            }
        }

        // Runs only when navDestination changes to a new route, not on every recomposition;
        // launchSingleTop keeps a repeat call from stacking a second copy of the same
        // screen.
        model.navDestination.value?.destinationValue?.let { route ->
            LaunchedEffect(route) {
            // If navDestination is null, nothing navigates. Example: from BETREQUEST, SEARCHVIEW
            // gives the stack BETREQUEST, SEARCHVIEW; then DONE pops SEARCHVIEW and leaves
            // BETREQUEST, DONE.
            navController.navigate(route) {
                launchSingleTop = true
                // Everything above BETREQUEST is popped with its state saved, and restoreState
                // brings that state back if the route is opened again.
                popUpTo(BetRequestDestinations.BETREQUEST.destinationValue) {
                    inclusive = false
                    saveState = true
                }
                restoreState = true
            }
            }
        }
    }

}
