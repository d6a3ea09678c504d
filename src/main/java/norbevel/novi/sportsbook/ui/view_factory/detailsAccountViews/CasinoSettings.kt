/*
 * Renders a casino settings section as a bold title followed by one rounded, collapsible card per
 * inner model. When a card is expanded, it can show a response message, a subtitle, a spinner and
 * bottom buttons, each depending on which model fields are present. Spinner picks and expand or
 * collapse toggles are not handled here. Instead they are sent through postValue on the shared
 * DetailsAccountPipelines, tagged with the model's flow. The card's expanded state is read back
 * from model.isViewExpand.
 */
package norbevel.novi.sportsbook.ui.view_factory.detailsAccountViews

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.compose_pipelines.DetailsAccountPipelines
import norbevel.novi.sportsbook.models.account_menu.CasinoSettingsInnerModel
import norbevel.novi.sportsbook.models.account_menu.CasinoSettingsModel
import norbevel.novi.sportsbook.ui.view_factory.composables.BoxWithBackgroundAndRoundItCorners
import norbevel.novi.sportsbook.ui.view_factory.composables.TextBold
import norbevel.novi.sportsbook.ui.view_factory.composables.TextNormal
import norbevel.novi.sportsbook.ui.viewmodels.account_menu.DetailsAccountViewModel

@Composable
fun CasinoSettings(
    model: CasinoSettingsModel,
    pipelines: DetailsAccountPipelines
) {
    Spacer(modifier = Modifier
        .fillMaxWidth()
        .size(16.dp))
    TextBold(model.title, 12)
    // When casinoInnerFlowList is null, only the top spacer and the title are drawn. Otherwise
    // each card is preceded by an 8dp gap.
    model.casinoInnerFlowList?.forEach { innerModel ->
        Spacer(modifier = Modifier
            .fillMaxWidth()
            .size(8.dp))
        ItemsView(innerModel, pipelines)
    }
}

@Composable
private fun ItemsView(
    model: CasinoSettingsInnerModel,
    pipelines: DetailsAccountPipelines
) {
    // Every inner model gets a light grey box with 8dp corners, even if its contents end up empty.
    BoxWithBackgroundAndRoundItCorners(
        backgroundColor = R.color.grey_light_slight_trans,
        roundCorners = 8,
    ) {
        ExpandedView(model, pipelines)
    }
}

@Composable
private fun ExpandedView(
    model: CasinoSettingsInnerModel,
    pipelines: DetailsAccountPipelines
) {
    // The early return on a null icon or title skips the whole card body, leaving only the empty
    // rounded box from ItemsView. A null valueText just shows as an empty string.
    RowItemIconAndTextsWithCollapse(
        model.iconStart ?: return,
        model.title ?: return,
        model.valueText ?: "",
        expandedView = {
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .size(8.dp)
            )
            if (model.callResponseIsSuccessful == true) {
                // The response block appears only when callResponseIsSuccessful is true; false and
                // null both hide it. A server message takes priority over the string resource in
                // hardCodeResponseMessage.
                val responseText = model.callResponseMessage ?: stringResource(model.hardCodeResponseMessage)
                TextNormal(
                    textValue = responseText,
                    fontSize = model.textSize,
                    textColor = model.responseTextColor
                )
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .size(16.dp)
                )
            }
            // Without a subtitle nothing further is shown
            model.subTitle?.let { subTitle ->
                TextBold(
                    textId = subTitle,
                    fontSize = model.textSize
                )
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .size(4.dp)
                )
                // Without a spinnerList, the subtitle is shown but the spinner, its spacer and the
                // bottom buttons are all omitted.
                model.spinnerList?.let { spinnerList ->
                    SpinnerInsideBoxWithRoundCorners(
                        availableQuantities = spinnerList,
                        selectedItem = model.spinnerSelectedItem ?: "",
                        spinnerCallBack = { selectedQuantity ->
                            pipelines.spinnerClicked.postValue(
                                Triple(
                                    model.flow ?: DetailsAccountViewModel.FlowTriggered.Unknown,
                                    DetailsAccountViewModel.InnerFlowTriggered.NoNeed,
                                    selectedQuantity
                                )
                            )
                        }
                    )
                    Spacer(
                        modifier = Modifier
                            .fillMaxWidth()
                            .size(16.dp)
                    )
                    // Buttons need a real flow. The spinner callback above falls back to
                    // FlowTriggered.Unknown when flow is null, so a spinner can appear without
                    // buttons.
                    model.flow?.let {
                        BottomButtons(
                            flowTriggered = it,
                            pipelines = pipelines
                        )
                    }
                }
            }
        },
        expandCollapseCallBack = { isExpanded ->
            model.flow?.let {
                // Toggles are reported only when the model has a flow, as a pair of that flow and
                // the new expanded flag.
                pipelines.expandCollapseEvent.postValue(Pair(it, isExpanded))
            }
        },
        changeExpandState = model.isViewExpand,
        textColor = R.color.topTextColor,
        textColorForSecondText = model.valueTextColorExpandView,
        textSize = model.textSizeExpandView
    )
}

@Composable
private fun SpinnerInsideBoxWithRoundCorners(
    availableQuantities: List<String>,
    selectedItem: String,
    spinnerCallBack: (String) -> Unit,
    spinnerEnabled: Boolean = true
) {
    // The box turns whiteWith50Alpha when the spinner is disabled. The only caller here leaves
    // spinnerEnabled at its default of true, so it stays white.
    BoxWithBackgroundAndRoundItCorners(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        backgroundColor = if (spinnerEnabled) R.color.white else R.color.whiteWith50Alpha,
        roundCorners = 4
    ) {
        // The spinner fills the box, and each selected string is passed unchanged to
        // spinnerCallBack.
        SpinnerView(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(),
            availableQuantities = availableQuantities,
            selectedItem = selectedItem,
            onItemSelected = spinnerCallBack,
            spinnerEnabled = spinnerEnabled
        )
    }
}
