/*
 * Holds paged transaction history. updateList either replaces or appends the fetched items, keeps
 * a running total and decides whether another page remains.
 */
package norbevel.novi.sportsbook.ui.pages

import norbevel.novi.sportsbook.base.BasePage
import novi.norbevel.library.account.models.TransactionHistoryItemResponse
import novi.norbevel.library.account.models.TransactionHistoryResponse

data class TransactionHistoryPage(
    var items: MutableList<TransactionHistoryItemResponse> = mutableListOf(),
    var totalAmount: Double = 0.0,
    var startIndex: Int = 0
) : BasePage() {

    var hasMoreTransactions = false

    fun updateList(response: TransactionHistoryResponse, resetDates: Boolean) {
        // A missing startIndex counts as 0.
        startIndex = response.startIndex ?: 0
        if (resetDates) {
            items.clear()
            items.addAll(response.items.orEmpty())
        } else {
            items.addAll(response.items.orEmpty())
        }
        // The total accumulates across appended pages and starts afresh on reset.
        totalAmount = (if (resetDates) 0.0 else totalAmount) + (response.totalAmount ?: 0.0)

        // Uses a step of 100. With startIndex 200 and count 350, 300 <= 350 gives true. With count
        // 250 it gives false. A missing count reads as 0.
        hasMoreTransactions = startIndex + 100 <= (response.count ?: 0)
    }
}
