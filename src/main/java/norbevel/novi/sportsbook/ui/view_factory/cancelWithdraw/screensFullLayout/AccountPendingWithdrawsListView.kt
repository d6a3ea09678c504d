/*
 * Renders a full-screen list of pending withdraws and turns a tap on a row's button into a value
 * posted on the pipelines' cancelButton. AccountPendingWithdrawsListView reads the current list
 * from the model and hands each WithdrawItem, with the same pipelines object, to ItemView.
 * ItemView picks one of two layouts by buttonInfo.buttonVisibility: a right-aligned button row or
 * a two-column label and value row. The model and pipelines are only read here, and the post
 * happens inside a coroutine launched from the row's scope.
 */
package norbevel.novi.sportsbook.ui.view_factory.cancelWithdraw.screensFullLayout

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import norbevel.novi.sportsbook.compose_pipelines.cancelWithdraw.CancelWithdrawAccountPipelines
import norbevel.novi.sportsbook.models.account_menu.cancelWithdraw.CancelWithdrawAccountViewFactoryModel
import norbevel.novi.sportsbook.models.account_menu.cancelWithdraw.WithdrawItem

import kotlinx.coroutines.launch

@Composable
fun AccountPendingWithdrawsListView(data: CancelWithdrawAccountViewFactoryModel, pipelines: CancelWithdrawAccountPipelines) {
    val withdraws = data.listOfWithdraws.value

    // A null list draws nothing at all, while an empty list still composes an empty LazyColumn
    // that fills the screen.
    if (withdraws != null) {
        LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                ) {
            // Items are keyed by position only, so inserting or removing a withdraw shifts
            // remembered state onto neighbouring rows; idState is keyed by its row's id.
            items(withdraws) { withdraw ->
                ItemView(
                        withdraw,
                        pipelines
                )
            }
        }
    }
}

/**
 * Every color, the card shape and the bottom gap come from the item itself, so a bottomPadding of
 * 8 leaves an 8 dp space under this card and above the next one.
 */
@Composable
fun ItemView(item: WithdrawItem = WithdrawItem(), pipelines: CancelWithdrawAccountPipelines) {

    val backgroundColor = colorResource(item.backgroundColor)
    val corners = item.corners
    // The scope lives as long as this row stays in composition, and the click launches its post on
    // this scope.
    val coroutineScope = rememberCoroutineScope()

    with(item) {

        val cardPadding = Modifier
            .fillMaxWidth()
            .padding(bottom = bottomPadding.dp)
        // The button row and both text columns share this modifier, so every filled area takes the
        // item's background color and stretches to the height of its parent.
        val cardElementMods = Modifier
            .background(backgroundColor)
            .fillMaxHeight()

        // The remembered state is seeded from id and survives recomposition and saved-state
        // restore; once the list refreshes and this place shows an item with another id, it is
        // seeded again from that id.
        val idState = rememberSaveable(id) {
            mutableStateOf(id)
        }


        Card(cardPadding, shape = corners, elevation = 0.dp) {

        // A visible button replaces the label and value row entirely, so the two layouts never
        // show together on one card.
        if (buttonInfo.buttonVisibility) {
            Row(
                cardElementMods
                    .fillMaxWidth()
                    .wrapContentHeight(), Arrangement.End, Alignment.CenterVertically
            ) {

                val buttonColor = colorResource(buttonInfo.buttonColorRes)
                Card(
                    modifier = Modifier
                        .padding(8.dp)
                        .wrapContentHeight()
                        .wrapContentWidth()
                        .clickable(
                            enabled = true,
                            onClick = {
                                coroutineScope.launch {
                                    // Posts the remembered id, the id of the item this card
                                    // shows.
                                    pipelines.cancelButton.postValue(idState.value)

                                }
                            }),
                    backgroundColor = buttonColor
                ) {
                    Text(
                        stringResource(buttonInfo.buttonTextRes),
                        modifier = Modifier.padding(9.dp),
                        color = colorResource(buttonInfo.buttonTextColorRes),
                        fontSize = 12.sp, fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center, maxLines = 1
                    )
                }
            }
        } else {
            // The fixed 40 dp height is what fillMaxHeight in cardElementMods fills for both
            // columns.
            Row(modifier = Modifier.height(40.dp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                // The two columns carry equal weights, so they split the width left after the 1 dp
                // spacer evenly. For example, a 361 dp row gives each column 180 dp.
                Column(
                    modifier = cardElementMods.weight(weight = 0.1f),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // textLeft is looked up as a string resource id, while textRight below is used
                    // as plain text.
                    Text(
                        stringResource(textLeft),
                        modifier = Modifier
                            .padding(start = 8.dp),
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center
                    )
                }

                // This 1 dp white square sits between the two columns and keeps a 1 dp gap between
                // them.
                Spacer(modifier = Modifier.background(color = Color.White).size(1.dp))

                Column(
                    modifier = cardElementMods.weight(weight = 0.1f),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.End,
                ) {
                    // A null textRight shows an empty string, so the column keeps its share of the
                    // width.
                    Text(
                        textRight ?: "",
                        modifier = Modifier
                            .padding(end = 8.dp),
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Normal,
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
        }
    }
}

@Preview
@Composable
fun Preview() {
    // The preview uses a default model and default pipelines, so it shows rows only if the default
    // list value is non-null.
    AccountPendingWithdrawsListView(data = CancelWithdrawAccountViewFactoryModel(), pipelines = CancelWithdrawAccountPipelines() )
}
