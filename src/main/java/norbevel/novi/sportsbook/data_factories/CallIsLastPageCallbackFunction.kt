package norbevel.novi.sportsbook.data_factories

import novi.norbevel.library.sportsbook.internal.models.bets.BetHistoryResults

/*
    Function for comparing the total count of bets the user has with the page size (20)
    to tell the callback whether the current page is the last one
 */
private class CallIsLastPageCallbackFunction(
    private val setIsLastPageCallback: (Boolean) -> Unit
) : (BetHistoryResults) -> BetHistoryResults {

    /**
     * Assumes a fixed page of 20: startIndex 20, count 35 gives 40 >= 35, so last page. A null
     * count is 0, which always reports last page.
     */
    override fun invoke(betHistoryResults: BetHistoryResults): BetHistoryResults {
        // The elvis binds looser than the plus, so this compares the sum against count-or-zero.
        setIsLastPageCallback(betHistoryResults.startIndex + 20 >= betHistoryResults.count ?: 0)
        return betHistoryResults
    }
}
