/*
 * Renders the quick-withdrawal section of the account details screen as a bold header followed by
 * a rounded, tinted box holding a collapsible row filled from WithdrawSettingsModel. User actions
 * are not handled here: checkbox changes are posted to pipelines.checkBoxClicked, and expand or
 * collapse toggles are posted to pipelines.expandCollapseEvent paired with data.flow.
 * WithdrawalInsideView draws the body shown when the row is expanded. When hasTimeRemaining is
 * true, that body shows only the formatted countdown text, with no checkbox and no bottom buttons.
 */
package norbevel.novi.sportsbook.ui.view_factory.detailsAccountViews

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.Checkbox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.compose_pipelines.DetailsAccountPipelines
import norbevel.novi.sportsbook.models.account_menu.WithdrawSettingsModel
import norbevel.novi.sportsbook.ui.view_factory.composables.BoxWithBackgroundAndRoundItCorners
import norbevel.novi.sportsbook.ui.view_factory.composables.TextBold
import norbevel.novi.sportsbook.ui.view_factory.composables.TextNormal
import norbevel.novi.sportsbook.ui.viewmodels.account_menu.DetailsAccountViewModel

@Composable
fun WithdrawSettings(
    data: WithdrawSettingsModel,
    pipelines: DetailsAccountPipelines
) {
    Spacer(modifier = Modifier
        .fillMaxWidth()
        .size(16.dp))

    TextBold(R.string.account_menu_quick_withdrawal, 11)

    // Every checkbox change is posted as a Triple of Withdrawal, NoNeed and the new checked value,
    // so the receiver can tell which flow it came from.
    val pipelinesCallBackInnerFlowTriggered: (Boolean) -> Unit = {
        pipelines.checkBoxClicked.postValue(
            Triple(
                DetailsAccountViewModel.FlowTriggered.Withdrawal,
                DetailsAccountViewModel.InnerFlowTriggered.NoNeed,
                it
            )
        )
    }

    Spacer(modifier = Modifier
        .fillMaxWidth()
        .size(8.dp))
    // The expand callback posts only when data.flow is non-null, so a model without a flow never
    // reports expand or collapse toggles.
    BoxWithBackgroundAndRoundItCorners(R.color.grey_light_slight_trans, 8, viewInside = {

        RowItemIconAndTextsWithCollapse(
            data.icon,
            data.title,
            stringResource(data.checkBoxTitle),
            {

                Spacer(modifier = Modifier
                    .fillMaxWidth()
                    .size(8.dp))

                // Comparing with true makes a null serverResponse behave like false. The message
                // text falls back to the hardCodeServerMessage resource when serverResponseMessage
                // is null.
                if (data.serverResponse == true) {
                    TextNormal(
                        data.serverResponseMessage ?: stringResource(
                            data.hardCodeServerMessage
                        ),
                        11,
                        textColor = data.textColor
                    )
                    Spacer(modifier = Modifier
                        .fillMaxWidth()
                        .size(8.dp))
                }

                WithdrawalInsideView(
                    data,
                    pipelinesCallBackInnerFlowTriggered
                )

                Spacer(modifier = Modifier
                    .fillMaxWidth()
                    .size(16.dp))

                // This is the same condition that gates the checkbox in WithdrawalInsideView, so
                // while time remains neither the checkbox nor the buttons appear.
                if (data.hasTimeRemaining.not()) {
                    data.flow?.let { BottomButtons(it, pipelines) }
                }

            },
            { expanded ->
                data.flow?.let { pipelines.expandCollapseEvent.postValue(it to expanded) }
            },
            data.isExpand,
            data.valueTextColor,
            data.valueTextColorExpandView,
            11
        )
    })

}


@Composable
private fun WithdrawalInsideView(
    withdrawData: WithdrawSettingsModel,
    pipelinesCallBackInnerFlowTriggered: (Boolean) -> Unit
) {

    val text =
        if (withdrawData.hasTimeRemaining) {
            // A null triple, or any null element in it, becomes an empty string, so the resource
            // always receives three format arguments. For example, a triple of "1", "2", "3" fills
            // the placeholders in that order.
            with(withdrawData.timeRemainingText) {
                stringResource(
                    withdrawData.titleCollapsingView,
                    this?.first ?: "",
                    this?.second ?: "",
                    this?.third ?: ""
                )
            }
        } else {
            // The same resource id is read here with no format arguments.
            stringResource(withdrawData.titleCollapsingView)
        }
    TextNormal(
        text,
        11,
        textColor = R.color.colorPrimaryGreyDark
    )

    if (withdrawData.hasTimeRemaining.not()) {
        Row(
            Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {

            // The checked state comes only from the model, so the box changes visibly only after a
            // new model with an updated checkBoxesValue is composed.
            Checkbox(
                checked = withdrawData.checkBoxesValue,
                onCheckedChange = remember(pipelinesCallBackInnerFlowTriggered) {
                    {
                        pipelinesCallBackInnerFlowTriggered(it)
                    }
                }
            )

            TextNormal(
                stringResource(withdrawData.checkBoxTitle),
                11,
                textColor = R.color.colorPrimaryGreyDark
            )
        }
    }
}
