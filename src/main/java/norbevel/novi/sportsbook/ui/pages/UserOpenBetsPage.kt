/*
 * Keeps the latest page of the user's open bets. internalHandleData replaces the list and copies
 * the page numbers, the total count and the cash-out retry delay from the model. Missing values
 * become 0, or null for the delay.
 */
package norbevel.novi.sportsbook.ui.pages

import norbevel.novi.sportsbook.base.BasePage
import novi.norbevel.library.sportsbook.external.SportBookUtils
import novi.norbevel.library.sportsbook.internal.models.bets.OpenBetItem
import novi.norbevel.library.sportsbook.internal.models.bets.OpenBetsModel

class UserOpenBetsPage() : BasePage() {
    var openBets = mutableListOf<OpenBetItem>()
    var totalOpenBets = 0
    var delayedCashoutRetryDelay: String? = null
    /**
     * Recomputed from the stored string on every read, and a null delay is passed on as an empty
     * string.
     */
    val delayedCashoutDelay: Long get() = SportBookUtils.getTimeAsLong(delayedCashoutRetryDelay ?: "")
    var lastPage = 0
    var currentPage = 0


    fun internalHandleData(data: OpenBetsModel) {
        openBets.clear()
        delayedCashoutRetryDelay = data.openBets?.delayedCashoutRetryDelay
        currentPage = data.openBets?.currentPage ?: 0
        lastPage = data.openBets?.lastPage ?: 0
        data.openBets?.run {
            items?.let { openBets.addAll(it) }
            totalOpenBets = totalCount ?: 0
        }
    }
}
