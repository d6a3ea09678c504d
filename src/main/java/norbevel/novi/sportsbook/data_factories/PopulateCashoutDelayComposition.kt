package norbevel.novi.sportsbook.data_factories

import novi.norbevel.library.sportsbook.internal.models.bets.OpenBetItem

//reports the retry delay to the callback and passes the item through unchanged
class PopulateCashoutDelayComposition(
    private  val cashoutRetryDelay: Long,
    private val cashoutDelayCallback: (Long) -> Unit
) : (OpenBetItem) -> OpenBetItem {
    override fun invoke(it: OpenBetItem): OpenBetItem {
            // Called once per item, so the callback fires with the same delay for every item
            // passed through.
            cashoutDelayCallback(cashoutRetryDelay)
            return it
        }
}
