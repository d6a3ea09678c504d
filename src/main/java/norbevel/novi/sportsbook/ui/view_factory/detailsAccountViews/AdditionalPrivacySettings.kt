/*
 * Draws one expandable settings section from an ExpandCollapseViewWithListOfCheckBoxes model. A
 * header sits above a rounded box whose collapsed row shows the icon, title and value. The
 * expanded part shows the server reply, an optional sub-title, the check boxes and the bottom
 * buttons. No state is kept here: expansion comes in as data.isExpand, and every action leaves
 * through a DetailsAccountPipelines live data keyed by data.flow. Without a flow, neither taps nor
 * expand changes are posted, and no bottom buttons are drawn.
 */
package norbevel.novi.sportsbook.ui.view_factory.detailsAccountViews

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.compose_pipelines.DetailsAccountPipelines
import norbevel.novi.sportsbook.models.account_menu.ExpandCollapseViewWithListOfCheckBoxes
import norbevel.novi.sportsbook.ui.view_factory.composables.BoxWithBackgroundAndRoundItCorners
import norbevel.novi.sportsbook.ui.view_factory.composables.TextBold
import norbevel.novi.sportsbook.ui.view_factory.composables.TextNormal
import norbevel.novi.sportsbook.ui.viewmodels.account_menu.DetailsAccountViewModel

/**
 * A settings section made of check boxes (contact or privacy settings) under the header text.
 * Each box posts its tag (an InnerFlowTriggered) with the new value; the box shows the model's
 * value, so it changes once the model comes back.
 */
@Composable
fun AdditionalPrivacySettings(
    data: ExpandCollapseViewWithListOfCheckBoxes,
    pipelines: DetailsAccountPipelines,
    @StringRes header: Int
) {
    // Full width and 16 dp tall, this spacer separates the section from whatever is above it.
    Spacer(modifier = Modifier
        .fillMaxWidth()
        .size(16.dp))

    // The header is a string resource id drawn at size 11, the same size the row and the other
    // texts use.
    TextBold(header, 11)

    // An 8 dp gap between the header and the box.
    Spacer(modifier = Modifier
        .fillMaxWidth()
        .size(8.dp))
    BoxWithBackgroundAndRoundItCorners(R.color.grey_light_slight_trans, 8) {
        // The row needs an icon and a title; without either the box stays empty.
        RowItemIconAndTextsWithCollapse(
            icon = data.icon ?: return@BoxWithBackgroundAndRoundItCorners,
            textValueNearIcon = data.title ?: return@BoxWithBackgroundAndRoundItCorners,
            textValue = stringResource(data.valueText),
            expandedView = {
                Spacer(modifier = Modifier
                    .fillMaxWidth()
                    .size(8.dp))

                if (data.serverResponse != null) {
                    // Shown whenever serverResponse is set. It uses the server's own message if
                    // there is one, else the fixed hardCodeServerMessage resource, coloured by the
                    // model's textColor.
                    TextNormal(
                        data.serverResponseMessage ?: stringResource(data.hardCodeServerMessage),
                        11,
                        textColor = data.textColor
                    )
                    // The gap under the reply line is present only together with the reply.
                    Spacer(modifier = Modifier
                        .fillMaxWidth()
                        .size(8.dp))
                }

                data.titleCollapsingView?.let {
                    // Without a sub-title, the check boxes follow the reply line directly.
                    TextNormal(stringResource(it), 11, textColor = R.color.colorPrimaryGreyDark)
                }

                data.listOfCheckBoxes.forEach { checkBox ->
                    Row(
                        Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // A tap is dropped without any post when the section has no flow or the
                        // box's tag is not an InnerFlowTriggered. The Triple carries the section's
                        // flow, the box's tag and the new value.
                        Checkbox(
                            checked = checkBox.isChecked,
                            onCheckedChange = { checked ->
                                val flow = data.flow ?: return@Checkbox
                                val innerFlow = checkBox.checkBoxTag as? DetailsAccountViewModel.InnerFlowTriggered
                                    ?: return@Checkbox
                                pipelines.checkBoxClicked.postValue(Triple(flow, innerFlow, checked))
                            },
                            colors = CheckboxDefaults.colors(
                                checkedColor = colorResource(id = checkBox.checkBoxColor)
                            )
                        )
                        // A box with no title still gets a text, drawn from R.string.empty, so
                        // every row keeps the same layout.
                        TextNormal(
                            stringResource(checkBox.titleCheckBox ?: R.string.empty),
                            11,
                            textColor = R.color.colorPrimaryGreyDark
                        )
                    }
                }

                Spacer(modifier = Modifier
                    .fillMaxWidth()
                    .size(16.dp))

                data.flow?.let { BottomButtons(it, pipelines) }
            },
            expandCollapseCallBack = { expanded ->
                data.flow?.let { pipelines.expandCollapseEvent.postValue(it to expanded) }
            },
            changeExpandState = data.isExpand,
            textColor = data.valueTextColor,
            textColorForSecondText = data.valueTextColorExpandView,
            textSize = 11
        )
    }
}
