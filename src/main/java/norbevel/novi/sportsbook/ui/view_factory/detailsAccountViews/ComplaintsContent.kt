/*
 * Renders the complaints row as a collapsible item whose open state lives in the caller's
 * MutableState. The callback writes the new flag into that state, and the row reads it back as
 * changeExpandState. When data is null the expanded body is empty. Otherwise it shows a ListView
 * handed pipelineFetchMoreData.
 */
package norbevel.novi.sportsbook.ui.view_factory.detailsAccountViews

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.account_menu.AccountListPaginationModel
import norbevel.novi.sportsbook.ui.view_factory.casinoHistory.casinoHistoryScreens.ListView

class ComplaintsContent(
    private val expandCollapseDelegate: MutableState<Boolean>,
    private val data: AccountListPaginationModel?,
    private val pipelineFetchMoreData: (Unit) -> Unit
) {
    @Composable
    operator fun invoke() {
        // Reading value during composition subscribes this function to the state, so each write
        // from the callback recomposes the row with the new flag.
        val expandEvent = expandCollapseDelegate.value
        RowItemIconAndTextsWithCollapse(
            icon = R.drawable.ic_account_compaints,
            textValueNearIcon = R.string.product_menu_complaints,
            textValue = "",
            expandedView = {
                data?.let {
                    ListView(it, pipelineFetchMoreData, R.string.product_menu_complaints)
                }
            },
            expandCollapseCallBack = remember(expandCollapseDelegate) {
                { expanded: Boolean -> expandCollapseDelegate.value = expanded }
            },
            changeExpandState = expandEvent,
            textColor = R.color.topTextColor,
            textColorForSecondText = R.color.transparent,
            textSize = 12,
        )
    }
}
