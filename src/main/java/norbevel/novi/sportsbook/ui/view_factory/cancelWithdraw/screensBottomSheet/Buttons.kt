/*
 * Draws the two action buttons of the cancel-withdraw bottom sheet as a centered row of
 * equal-width cards. Tapping either card launches a coroutine that posts Unit to a matching
 * pipeline entry: continueToDepositButton for the left card and cancelButton for the right.
 * Whether the cancel card is enabled, its colors and its optional trailing text all come from
 * data.buttonsConformer.
 */
package norbevel.novi.sportsbook.ui.view_factory.cancelWithdraw.screensBottomSheet

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.compose_pipelines.cancelWithdraw.CancelWithdrawAccountBottomSheetPipelines
import norbevel.novi.sportsbook.models.account_menu.cancelWithdraw.CancelWithdrawAccountBottomSheetViewFactoryModel
import kotlinx.coroutines.launch

@Composable
fun Buttons(data: CancelWithdrawAccountBottomSheetViewFactoryModel, pipelines: CancelWithdrawAccountBottomSheetPipelines){

    // This scope follows the composition, so its coroutines are cancelled once Buttons leaves the
    // screen.
    val coroutinescope = rememberCoroutineScope()
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(top = 16.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top,
    ) {
        // Both cards use weight 0.5f, so they share the width left after the 8dp spacer. For
        // example, a 328dp row gives each card 160dp.
        Card(
            modifier = Modifier
                .weight(0.5f)
                .clickable { coroutinescope.launch { pipelines.continueToDepositButton.postValue(Unit) } },
            backgroundColor = colorResource(R.color.white),
            content = continueButtonLabel
        )
        Spacer(modifier = Modifier.size(8.dp))

        // When buttonCancelEnabled is false, taps are ignored but the card is still drawn, using
        // the conformer's background color.
        Card(
            modifier = Modifier
                .weight(0.5f)
                .clickable(enabled = data.buttonsConformer.buttonCancelEnabled.value) {
                   // Only Unit is posted, so listeners learn that a tap happened and get no other
                   // data.
                   coroutinescope.launch { pipelines.cancelButton.postValue(Unit) }
                },
            backgroundColor = colorResource(data.buttonsConformer.backgroundColorForCancelButton.value)
        ) {
            // Centers the fixed label and the optional suffix together as one line inside the
            // card.
            Row(horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
                // The 2dp end padding keeps this label from touching the suffix text that may
                // follow it.
                Text(
                    text =  stringResource(id = R.string.withdraw_cancellation_button_cancel),
                    modifier = Modifier.padding(top = 9.dp,end = 2.dp, bottom = 9.dp),
                    color = colorResource(data.buttonsConformer.textColorForCancelButton.value),
                    fontSize = 11.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    maxLines = 1,
                )
                // The suffix is drawn only when textForCancelButton is non-null. When it is null,
                // the card shows just the fixed label.
                data.buttonsConformer.textForCancelButton.value?.let { safeText -> Text(
                    text = safeText,
                    modifier = Modifier.padding(top = 9.dp, bottom = 9.dp),
                    color = colorResource(data.buttonsConformer.textColorForCancelButton.value),
                    fontSize = 11.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    maxLines = 1,
                ) }
            }
        }
    }
}

/**
 * This is passed to the left Card as its content. Its grey, normal-weight text differs from the
 * bold label on the cancel card.
 */
val continueButtonLabel: @Composable () -> Unit = {
    Text(
        modifier = Modifier.padding(top = 9.dp, bottom = 9.dp),
        text = stringResource(R.string.withdraw_cancellation_button_continue),
        fontSize = 11.sp,
        fontWeight = FontWeight.Normal,
        color = colorResource(R.color.grey_light),
        textAlign = TextAlign.Center,
        maxLines = 1
    )
}
