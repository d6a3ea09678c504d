/*
 * Reusable Compose pieces for the account details screen: two expandable header rows, a dropdown
 * wrapper and a Cancel/Save button pair. The expandable rows keep no state of their own. The
 * caller passes the current expanded flag and gets the toggled value back through a callback, so
 * the caller must store that value and recompose for the row to open or close. SpinnerView keeps
 * only a local open flag, which picks its arrow icon, and hands item handling to Spinner.
 * BottomButtons posts the triggering flow paired with the pressed button into the pipelines'
 * buttonClicked, and whatever observes it decides what happens next.
 */
package norbevel.novi.sportsbook.ui.view_factory.detailsAccountViews

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.compose_pipelines.DetailsAccountPipelines
import norbevel.novi.sportsbook.ui.view_factory.composables.BoxWithBackgroundAndRoundItCorners
import norbevel.novi.sportsbook.ui.view_factory.composables.Spinner
import norbevel.novi.sportsbook.ui.view_factory.composables.TextNormal
import norbevel.novi.sportsbook.ui.view_factory.composables.TextNormalSingleLineEllipsisEnd
import norbevel.novi.sportsbook.ui.viewmodels.account_menu.DetailsAccountViewModel
import norbevel.novi.sportsbook.ui.viewmodels.account_menu.DetailsAccountViewModel.ButtonClicked

/**
 * Header row with a label resource on the left, a user value on the right and an arrow, plus
 * optional content below. icon must be a drawable resource id and textValueNearIcon a string
 * resource id, since both are resolved through painterResource and stringResource. The three text
 * style ints are passed unchanged to the text composables.
 */
@Composable
fun RowItemIconAndTextsWithCollapse(
    icon: Int,
    textValueNearIcon: Int, // will always be same. For ex "Country"
    textValue: String, // can be changed from user. For ex country name like Mongolia
    expandedView: @Composable () -> Unit,
    expandCollapseCallBack: (Boolean) -> Unit, // to collapse and expand expandedView
    changeExpandState: Boolean = false,
    textColor: Int,
    textColorForSecondText: Int,
    textSize: Int
) {
    // defaultMinSize comes before padding in the chain, so the 50 dp minimum height includes the
    // 12 dp top and bottom padding.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .defaultMinSize(minHeight = 50.dp)
            .padding(horizontal = 8.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .clickable {
                    // The whole header row, including label, value and arrow, is the tap target,
                    // but expandedView is not because it sits outside this Row. For example, a tap
                    // while collapsed calls the callback with true, and nothing changes on screen
                    // until the caller passes changeExpandState = true back in.
                    expandCollapseCallBack(!changeExpandState)
                },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Gap of 4 dp before the icon. A second spacer of 12 dp separates the icon from the
            // label.
            Spacer(modifier = Modifier
                .fillMaxHeight()
                .size(4.dp))
            Image(
                painter = painterResource(id = icon), "", modifier = Modifier
                    .wrapContentWidth()
                    .wrapContentHeight()
            )
            Spacer(modifier = Modifier
                .fillMaxHeight()
                .size(12.dp))
            // The weights 2f and 1f split the width left after the spacers and icon. With 300 dp
            // left, the label column gets 200 dp and the value and arrow column gets 100 dp,
            // whatever the text lengths.
            Column(
                modifier = Modifier
                    .wrapContentHeight()
                    .fillMaxWidth()
                    .weight(2f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                TextNormal(
                    textValue = stringResource(id = textValueNearIcon),
                    fontSize = textSize, textColor = textColor, textAlign = TextAlign.Center
                )
            }
            Column(
                modifier = Modifier
                    .wrapContentHeight()
                    .fillMaxWidth()
                    .weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.End
            ) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Inside the right-hand third, the value takes 3 of 4 parts and the arrow
                    // column 1. With 100 dp, that gives about 75 dp for the value, so a long value
                    // cannot push into the label's share.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .weight(3f),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.End
                    ) {
                        TextNormalSingleLineEllipsisEnd(
                            textValue = textValue, fontSize = textSize,
                            textColor = textColorForSecondText, textAlign = TextAlign.Center
                        )
                    }
                    Column(
                        modifier = Modifier
                            .wrapContentWidth()
                            .wrapContentHeight()
                            .weight(1f),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The arrow points up while expanded and down while collapsed. This
                        // variant uses black drawables and tints them black again.
                        Icon(
                            painter = painterResource(id = if (changeExpandState) R.drawable.ic_arrow_up_black else R.drawable.ic_arrow_down_black),
                            contentDescription = "",
                            modifier = Modifier
                                .widthIn(min = 9.dp)
                                .height(6.dp)
                                .padding(start = 12.dp, end = 8.dp), tint = Color.Black
                        )
                    }
                }
            }
        }
        // expandedView is composed only while the flag is true. Any state it keeps with remember
        // is dropped when the row collapses and starts fresh when it reopens.
        if (changeExpandState)
            expandedView()
    }

}

/**
 * Lighter variant with only a label: a fixed text size of 12, colorPrimaryGreyDark text, grey
 * arrows and no value column. Its expand contract is the same as the row above: the caller owns
 * the flag and must feed the toggled value back.
 */
@Composable
fun RowItemIconAndTextWithCollapse(
    icon: Int,
    textValue: Int,
    expandedView: @Composable () -> Unit,
    expandCollapseCallBack: (Boolean) -> Unit, // to collapse and expand expandedView
    changeExpandState: Boolean = false
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = 8.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .clickable {
                    // Sends the negation of the flag the caller passed in, not of any stored
                    // value. The row reflects only what the caller supplies on the next
                    // composition.
                    expandCollapseCallBack(!changeExpandState)
                },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The padding on the image stands in for the spacers used in the other variant, giving
            // 4 dp before the icon and 15 dp after it.
            Image(
                painter = painterResource(id = icon), contentDescription = "", modifier = Modifier
                    .wrapContentWidth()
                    .wrapContentHeight()
                    .padding(start = 4.dp, end = 15.dp)
            )
            Column(
                modifier = Modifier
                    .wrapContentHeight()
                    .fillMaxWidth()
                    .weight(2f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                TextNormal(
                    textValue = stringResource(id = textValue),
                    fontSize = 12, textColor = R.color.colorPrimaryGreyDark, textAlign = TextAlign.Center
                )
            }
            Column(
                modifier = Modifier
                    .wrapContentHeight()
                    .fillMaxWidth()
                    .weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.End
            ) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The arrow's drawable id is chosen from changeExpandState on each
                    // composition: up when expanded, down when collapsed.
                    Icon(
                        painter = painterResource(id = if (changeExpandState) R.drawable.ic_arrow_up_grey else R.drawable.ic_arrow_down_grey),
                        contentDescription = "",
                        modifier = Modifier
                            .widthIn(min = 9.dp)
                            .height(6.dp)
                            .padding(start = 12.dp, end = 8.dp)
                    )
                }
            }
        }
        // The expanded content appears under the header inside the same padded column, so it is
        // indented 8 dp on each side.
        if (changeExpandState)
            expandedView()
    }
}

/**
 * Wraps Spinner with a header card showing the selected text and an arrow. modifier defaults to a
 * plain Modifier. Passing null explicitly is the only way to get the fill-width and fill-height
 * fallback.
 */
@Composable
fun SpinnerView(
    modifier: Modifier? = Modifier,
    availableQuantities: List<String>,
    selectedItem: String,
    spinnerEnabled: Boolean = true,
    onItemSelected: (String) -> Unit
) {
    // remember has no keys, so the flag survives recompositions but resets to false if SpinnerView
    // leaves the composition. Spinner updates it through expandOnClick, and it only drives the
    // header arrow.
    val spinnerIsOpenFlag = remember { mutableStateOf(false) }
    Spinner(
        modifier = modifier ?: Modifier.fillMaxWidth().fillMaxHeight(),
        enabled = spinnerEnabled,
        items = availableQuantities,
        selectedItem = selectedItem,
        onItemSelected = onItemSelected,
        cardHeader = { modifierInside, item ->
            Row(
                modifier = modifierInside
                    .padding(horizontal = 12.dp, vertical = 14.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The selected item takes two thirds of the header width and the arrow column one
                // third, right-aligned.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(2f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(text = item)

                }
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.End
                ) {
                    // The mapping is open to ic_arrow_down_black and closed to ic_arrow_up_black.
                    // The icon follows whatever value Spinner last reported through expandOnClick.
                    Icon(
                        painter = painterResource(id =
                        if (spinnerIsOpenFlag.value) R.drawable.ic_arrow_down_black
                        else R.drawable.ic_arrow_up_black),
                        contentDescription = "drop down arrow"
                    )
                }
            }
        },
        dropdownItemFactory = { item, _ ->
            Text(text = item)
        },

        expandOnClick = {
            spinnerIsOpenFlag.value = it
        })
}

/**
 * Right-aligned Cancel and Save buttons at least 80 dp wide. Neither button changes anything on
 * its own. Each only publishes an event for the given flow.
 */
@Composable
fun BottomButtons(
    flowTriggered: DetailsAccountViewModel.FlowTriggered,
    pipelines: DetailsAccountPipelines
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = 4.dp),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically
    ) {
        BoxWithBackgroundAndRoundItCorners(
            backgroundColor = R.color.color_white_opacity_40, roundCorners = 4, modifier = Modifier
                .widthIn(min = 80.dp)
                .wrapContentHeight()
                .clickable {
                    // Posts a Pair of the flow and Cancel. Both buttons share the same
                    // flowTriggered, so an observer tells the screen sections apart by the first
                    // element and the action by the second.
                    pipelines.buttonClicked.postValue(flowTriggered to ButtonClicked.Cancel)
                },
            viewInside = { TextNormal(stringResource(id = R.string.cancel), 12, R.color.colorPrimaryGreyLightLight, textAlign = TextAlign.Center) }
        )
        // 12 dp gap between the two buttons.
        Spacer(modifier = Modifier
            .fillMaxHeight()
            .size(12.dp))
        // Save uses the colorPetrolBright background with colorWhiteSnow text, unlike the
        // translucent white Cancel box.
        BoxWithBackgroundAndRoundItCorners(
            backgroundColor = R.color.colorPetrolBright, roundCorners = 4, modifier = Modifier
                .widthIn(min = 80.dp)
                .wrapContentHeight()
                .clickable {
                    // Posts the same flow paired with Save into buttonClicked. Reading the
                    // pipeline and persisting anything is left to its observers.
                    pipelines.buttonClicked.postValue(flowTriggered to ButtonClicked.Save)
                },
            viewInside = { TextNormal(stringResource(id = R.string.save), 12, R.color.colorWhiteSnow, textAlign = TextAlign.Center) }
        )
    }
}
