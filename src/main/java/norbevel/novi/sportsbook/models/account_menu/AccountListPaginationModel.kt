/*
 * Holds a paged account list as Compose state, so screens that read these values recompose when
 * they change.
 */
package norbevel.novi.sportsbook.models.account_menu

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import norbevel.novi.sportsbook.ui.viewmodels.account_menu.LoadData

/**
 * A paged list of an account screen (casino history, transactions, complaints): the rows loaded so
 * far, the offset of the next page, the total count the server reports, and the loading state.
 * The next page is due while no page is loading and the last page is not reached yet.
 */
data class AccountListPaginationModel(
    val listOfCasinoHistory: MutableState<List<Any>> = mutableStateOf(emptyList()),
    val currentIndex: MutableState<Int> = mutableStateOf(0),
    val listItemsCount: MutableState<Int> = mutableStateOf(0),
    val isLastPage: MutableState<Boolean> = mutableStateOf(false),
    val doPagination: MutableState<Boolean> = mutableStateOf(false),
    val loadData: MutableState<LoadData> = mutableStateOf(LoadData.LOADING),
    var expand: Boolean = false,
    var title: String = "",
    var noResult: String = ""
) {
    /**
     * For example, no page loading and the last page not yet reached gives true. If doPagination
     * or isLastPage is true, it gives false until both are false again.
     */
    val needFetchPagination: Boolean get() = !doPagination.value && !isLastPage.value
}
