/*
 * Draws paged account lists from an AccountListPaginationModel whose loadData value picks the
 * view. Rows come from listOfCasinoHistory, and ListLine draws each one from the row's own styling
 * fields: shape, background, colours, alignment and bottom gap. Paging is driven from here: the
 * spinner at the end and the one-time fetch trigger both depend on doPagination and
 * needFetchPagination.
 */
package norbevel.novi.sportsbook.ui.view_factory.casinoHistory.casinoHistoryScreens

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.account_menu.AccountListPaginationModel
import norbevel.novi.sportsbook.models.account_menu.UserAccountListModel
import norbevel.novi.sportsbook.ui.view_factory.detailsAccountViews.CallCompose
import norbevel.novi.sportsbook.ui.viewmodels.account_menu.LoadData

/**
 * The rows of a paged account list (casino history, transactions, complaints), one key / value
 * line per UserAccountListModel. While the first page loads only a spinner shows; an empty result
 * shows noResult when one is given. Once the rows are drawn and another page is due, fetchMoreData
 * is called once, and a spinner shows while that page loads.
 */
@Composable
fun ListView(
    model: AccountListPaginationModel,
    fetchMoreData: (Unit) -> Unit,
    @StringRes noResult: Int? = null
) {
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp)) {
        when (model.loadData.value) {
            // On the first page only the spinner shows. The rows stay hidden until loadData turns
            // LOADED.
            LoadData.LOADING -> LoadingSpinner()
            // If noResult is null, an empty result draws nothing at all.
            LoadData.EMPTY -> noResult?.let {
                Text(
                    text = stringResource(id = it),
                    modifier = Modifier.fillMaxWidth().padding(16.dp),
                    textAlign = TextAlign.Center,
                    color = colorResource(id = R.color.colorPrimaryGreyDark),
                    fontSize = 12.sp
                )
            }
            LoadData.LOADED -> {
                // Items of other types in the list are skipped rather than drawn.
                model.listOfCasinoHistory.value.filterIsInstance<UserAccountListModel>().forEach {
                    ListLine(it)
                }
                // While doPagination is true, the spinner stands in for the trigger. Once
                // doPagination is false and needFetchPagination is true, CallCompose runs
                // fetchMoreData. Because CallCompose fires only on entering the composition, the
                // next fetch needs it to leave first, for example when doPagination turns true and
                // then false again.
                if (model.doPagination.value) LoadingSpinner()
                else if (model.needFetchPagination) CallCompose(fetchMoreData)
            }
        }
    }
}

/**
 * Draws one key / value row. keyName, backgroundColor and valueNameRes are resource ids resolved
 * here.
 */
@Composable
private fun ListLine(line: UserAccountListModel) {
    // clip comes before background so that corneShape also rounds the fill. Padding comes last so
    // it stays inside the coloured area.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(line.corneShape)
            .background(colorResource(id = line.backgroundColor))
            .padding(horizontal = 12.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Both texts get weight 1f, so key and value each take half the row whatever their
        // lengths.
        Text(
            text = stringResource(id = line.keyName),
            modifier = Modifier.weight(1f),
            color = colorResource(id = R.color.colorPrimaryGreyDark700opacity),
            fontSize = 11.sp
        )
        // A string resource value (transaction types) takes the place of the plain text value.
        Text(
            text = line.valueNameRes?.let { stringResource(id = it) } ?: line.valueName ?: "",
            modifier = Modifier.weight(1f),
            // textAlignment holds the Int behind a TextAlign (its hash code); none means End.
            textAlign = TextAlign.values().firstOrNull { it.hashCode() == line.textAlignment } ?: TextAlign.End,
            color = colorResource(id = line.stateColor ?: R.color.colorPrimaryGreyDark),
            fontSize = 11.sp
        )
    }
    // A bottomSpace of 0 or less adds no spacer, so consecutive rows touch. A value of 8 gives an
    // 8 dp gap after this row.
    if (line.bottomSpace > 0) Spacer(modifier = Modifier.height(line.bottomSpace.dp))
}
