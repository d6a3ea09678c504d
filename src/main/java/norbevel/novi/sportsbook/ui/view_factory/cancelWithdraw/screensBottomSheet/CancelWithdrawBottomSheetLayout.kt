/*
 * Builds the content of a bottom sheet for cancelling pending withdrawals, stacking a drag handle,
 * an icon, two explanatory texts, the pending-withdrawal list, an error line and the action
 * buttons inside one card. Display data is read from the view-factory model's `value` holders (the
 * withdrawal list and the error message), while the pipelines object is only handed on to the list
 * and the buttons. A preview composes the layout with default-constructed model and pipelines.
 */
package norbevel.novi.sportsbook.ui.view_factory.cancelWithdraw.screensBottomSheet

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.compose_pipelines.cancelWithdraw.CancelWithdrawAccountBottomSheetPipelines
import norbevel.novi.sportsbook.models.account_menu.cancelWithdraw.CancelWithdrawAccountBottomSheetViewFactoryModel

@OptIn(ExperimentalAnimationApi::class)
@Composable
fun CancelWithdrawBottomSheetLayout(
    data: CancelWithdrawAccountBottomSheetViewFactoryModel,
    pipelines: CancelWithdrawAccountBottomSheetPipelines,
) {
    // The card, the column and every row reuse this width-filling base; each `padding` call
    // returns a new chain, so the padding added for one row does not carry over to the others.
    val modifier =
        Modifier
            .fillMaxWidth()
            .wrapContentHeight()
    Card(
        modifier = modifier,
    ) {
        // A small 20 by 5 dp handle image, placed 4 dp below the card's top edge.
        Image(
            painter = painterResource(id = R.drawable.ic_line),
            contentDescription = "", modifier =
                Modifier
                    .padding(top = 4.dp)
                    .width(20.dp)
                    .height(5.dp),
        )
        // With the 16 dp padding on this column, the trailing spacer ends up 10 + 16 = 26 dp above
        // the card's bottom edge.
        Column(
            modifier =
                modifier.padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The 30 dp bottom padding separates the 60 dp icon from the texts below.
            Row(
                modifier = modifier.padding(bottom = 30.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top,
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_card_cancel_withdraw_dialog),
                    contentDescription = "",
                    modifier =
                        Modifier.size(60.dp),
                )
            }
            // These text rows fill the full width, so `Arrangement.Start` left-aligns the text
            // even though the column centres its children horizontally.
            Row(
                modifier = modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                Text(
                    text = stringResource(id = R.string.withdraw_cancellation_dialog_first_text),
                    color = colorResource(id = R.color.black),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.SemiBold,
                )
            }
            Row(
                modifier = modifier.padding(bottom = 16.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                Text(
                    text = stringResource(id = R.string.withdraw_cancellation_dialog_second_text),
                    color = colorResource(id = R.color.casinoHistoryBonusGray),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Normal,
                )
            }
            // The nested-scroll interop connection passes scrolling inside the list to a
            // View-based scrolling parent, so the list and its host can share scroll gestures.
            Row(
                modifier =
                    modifier
                        .padding(bottom = 16.dp)
                        .nestedScroll(rememberNestedScrollInteropConnection()),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top,
            ) {
                // Receives the list's current value plus the pipelines, so user actions on list
                // items go through the same pipelines object as the buttons.
                AccountPendingWithdrawsBottomSheetListView(
                    data.listOfWithdrawsBottomSheet.value,
                    pipelines = pipelines,
                )
            }
            // Message text and visibility are read separately from the same error state, and the
            // component decides from the visibility flag whether to show the message.
            BottomErrorMessage(
                data.errorMessage.value.message,
                data.errorMessage.value.visibility,
            )
            // The buttons get the whole model rather than single fields.
            Buttons(data, pipelines)
            Spacer(modifier = Modifier.size(10.dp))
        }
    }
}

/**
 * Renders in the IDE preview with default-constructed model and pipelines, so it shows whatever
 * initial list and error values those constructors set.
 */
@Preview
@Composable
fun PreviewLayout() {
    CancelWithdrawBottomSheetLayout(
        CancelWithdrawAccountBottomSheetViewFactoryModel(),
        CancelWithdrawAccountBottomSheetPipelines(),
    )
}
