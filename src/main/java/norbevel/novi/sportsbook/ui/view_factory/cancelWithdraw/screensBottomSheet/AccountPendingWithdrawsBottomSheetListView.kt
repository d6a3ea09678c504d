/*
 * Renders a bottom-sheet list of pending withdrawals, one row per item, and shows a loading
 * spinner while the list is null or empty. AccountPendingWithdrawsBottomSheetListView hands each
 * item to ItemView. ItemView lays out four weighted cells: a radio button, the id and date, up to
 * three method icons, and the amount. Where an item's field is null, that cell shows a label
 * string instead of a value. A radio click changes nothing locally: it posts the item's id to the
 * pipelines' checkBoxClick, and the button shows as selected only through the item's isChecked
 * value. Preview draws CancelWithdrawBottomSheetLayout with a default model and default pipelines.
 */
package norbevel.novi.sportsbook.ui.view_factory.cancelWithdraw.screensBottomSheet

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.compose_pipelines.cancelWithdraw.CancelWithdrawAccountBottomSheetPipelines
import norbevel.novi.sportsbook.models.account_menu.cancelWithdraw.CancelWithdrawAccountBottomSheetViewFactoryModel
import norbevel.novi.sportsbook.models.account_menu.cancelWithdraw.WithdrawListItemBottomSheet
import norbevel.novi.sportsbook.ui.view_factory.casinoHistory.casinoHistoryScreens.LoadingSpinner

import kotlinx.coroutines.launch

@ExperimentalAnimationApi
@Composable
fun AccountPendingWithdrawsBottomSheetListView(
    list: List<WithdrawListItemBottomSheet>?,
    pipelines: CancelWithdrawAccountBottomSheetPipelines
) {
    // Null and empty lists take the same branch, so an empty result looks the same as a list that
    // has not loaded yet.
    if (!list.isNullOrEmpty())
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .heightIn(min = 100.dp, max = 400.dp)
        ) {
            // No key is given, so rows are identified by their position in the list.
            items(list) {
                ItemView(it, pipelines)
            }
        }
    else {
        // Nothing loaded yet: show a spinner
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically
        ) {
            // The spinner is centred horizontally in a full-width row.
            LoadingSpinner()
        }
    }

}

@Composable
fun ItemView(
    sheet: WithdrawListItemBottomSheet = WithdrawListItemBottomSheet(),
    pipelines: CancelWithdrawAccountBottomSheetPipelines
) {
    // All four cells share this modifier. The 1dp end and bottom padding lets the white row
    // background show through as thin separators, and fillMaxHeight stretches each card to the
    // 40dp row height.
    val modifier = Modifier
        .padding(
            start = 0.dp,
            top = 0.dp,
            end = 1.dp,
            bottom = 1.dp,
        )
        .fillMaxHeight()
    // backgroundColor holds a color resource id, resolved here once and applied to all four cells
    // of the row.
    val backgroundColor = colorResource(id = sheet.backgroundColor.value)
    val shape = RoundedCornerShape(0.dp)
    // The scope belongs to this row's composition, so jobs launched from a click are cancelled
    // once the row leaves the list.
    val coroutineScope = rememberCoroutineScope()

    Row(
        horizontalArrangement = Arrangement.Start,
        modifier = Modifier
            .fillMaxWidth()
            .height(40.dp)
            .padding(bottom = 1.dp)
            .background(colorResource(id = R.color.white)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The weights 0.1, 0.3, 0.4 and 0.2 add up to 1, so on a 360dp row the cells get roughly
        // 36, 108, 144 and 72dp.
        Card(
            shape = shape,
            backgroundColor = backgroundColor,
            elevation = 0.dp,
            modifier = modifier.weight(.1f)
        ) {
            // Without a radio button the cell stays empty but keeps its 10% width, so the columns
            // still line up with the other rows.
            if (sheet.hasRadioButton)
                RadioButton(
                    selected = sheet.isChecked.value,
                    onClick = {
                        coroutineScope.launch {
                            // Clicking only posts the id, which may be null. The button redraws as
                            // selected only when sheet.isChecked changes.
                            pipelines.checkBoxClick.postValue(sheet.id)
                        }
                    },
                    colors = RadioButtonDefaults.colors(
                        selectedColor = colorResource(id = R.color.colorPetrolBright),
                        unselectedColor = colorResource(id = R.color.backgroundColorItemList)
                    ),
                )
        }

        Card(
            shape = shape,
            backgroundColor = backgroundColor,
            elevation = 0.dp,
            modifier = modifier.weight(.3f)
        ) {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center
            ) {
                // A null id shows the withdrawal_id label in place of a number. A null date is
                // handled the same way, with the date_short label.
                Text(
                    text = sheet.id?.toString() ?: stringResource(id = R.string.withdrawal_id),
                    fontSize = 11.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                )
                Text(
                    text = sheet.date ?: stringResource(id = R.string.date_short),
                    fontSize = 11.sp,
                    textAlign = TextAlign.Center
                )
            }
        }

        Card(
            shape = shape,
            backgroundColor = backgroundColor,
            elevation = 0.dp,
            modifier = modifier.weight(.4f)
        ) {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center
            ) {
                // let returns the Row's Unit result, so the elvis Text branch runs only when
                // method is null and then shows the withdrawal_method label.
                sheet.method?.let {
                    // When a second or third icon is present, the first icon shrinks to 30x44dp to
                    // match them, so up to three icons fit side by side. On its own it fills the
                    // cell, with 2dp padding.
                    val modifier_fillMax = if (it.secondIcon != null || it.thirdIcon != null) Modifier.height(30.dp)
                        .width(44.dp) else Modifier
                        .fillMaxSize()
                        .padding(2.dp)
                    Row(
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The icons carry an empty content description.
                        Image(painter = painterResource(it.firstIcon), "", modifier = modifier_fillMax)
                        it.secondIcon?.let { it1 ->
                            Image(
                                painter = painterResource(it1), "",
                                modifier = Modifier
                                    .height(30.dp)
                                    .width(44.dp)
                            )
                        }
                        it.thirdIcon?.let { it1 ->
                            Image(
                                painter = painterResource(it1), "",
                                modifier = Modifier
                                    .height(30.dp)
                                    .width(44.dp)
                            )
                        }
                    }
                } ?: Text(
                    text = stringResource(id = R.string.withdrawal_method),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                )
            }
        }

        Card(
            shape = shape,
            backgroundColor = backgroundColor,
            elevation = 0.dp,
            modifier = modifier.weight(.2f)
        ) {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center
            ) {
                // The amount text is bold only when the amount is null and the label string shows;
                // real amounts use normal weight.
                Text(
                    text = sheet.amount ?: stringResource(id = R.string.amount),
                    fontSize = 12.sp,
                    fontWeight = if (sheet.amount == null) FontWeight.Bold else FontWeight.Normal,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}

@ExperimentalAnimationApi
@Preview
@Composable
fun Preview() {
    // The preview draws the enclosing bottom-sheet layout with default-constructed model and
    // pipelines, rather than this list on its own.
    CancelWithdrawBottomSheetLayout(CancelWithdrawAccountBottomSheetViewFactoryModel(), CancelWithdrawAccountBottomSheetPipelines())
}
