package norbevel.novi.sportsbook.data_factories

import novi.norbevel.library.sportsbook.internal.models.bets.OpenBetItem

/**
 * Passes the incoming OpenBetItem on to the receipt callback and returns it unchanged.
 * */
internal class OpenBetCallbackInvoker(
    private val updatePartialCashoutModelReceiptCallback: (OpenBetItem) -> Unit
) : (OpenBetItem) -> OpenBetItem {

    /**
     * The callback runs for its side effect only; the same item is returned so the next step in
     * the chain receives it.
     */
    override operator fun invoke(it: OpenBetItem): OpenBetItem {
        updatePartialCashoutModelReceiptCallback.invoke(it)
        return it
    }
}
