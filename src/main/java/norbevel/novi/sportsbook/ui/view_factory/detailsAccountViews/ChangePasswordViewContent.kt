/*
 * Renders the change-password row as a collapsible item whose expanded body is drawn by the
 * factory. Each expand or collapse is not stored here: it is posted to the factory's
 * expandCollapseEvent pipeline as a pair of the ChangePassword trigger and the new flag. The open
 * state shown is read from data.isViewExpand.
 */
package norbevel.novi.sportsbook.ui.view_factory.detailsAccountViews

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource

import norbevel.novi.sportsbook.models.account_menu.ChangePasswordModel
import norbevel.novi.sportsbook.ui.viewmodels.account_menu.DetailsAccountViewModel

class ChangePasswordViewContent(
    private val data: ChangePasswordModel,
    private val factory: DetailsAccountViewFactory
) {
    @Composable
    fun Content() {
        RowItemIconAndTextsWithCollapse(
            icon = data.iconStart,
            textValueNearIcon = data.descriptionText,
            textValue = stringResource(data.valueTextRes),
            expandedView = {
                factory.ChangePassExpandView(data)
            },
            expandCollapseCallBack = remember(factory) {
                { expanded: Boolean ->
                    factory.pipelines
                        .expandCollapseEvent
                        .postValue(
                            DetailsAccountViewModel.FlowTriggered.ChangePassword to expanded
                        )
                }
            },
            changeExpandState = data.isViewExpand,
            textSize = data.textSize,
            textColor = data.valueTextColor,
            textColorForSecondText = data.valueTextColorExpandView
        )
    }
}
