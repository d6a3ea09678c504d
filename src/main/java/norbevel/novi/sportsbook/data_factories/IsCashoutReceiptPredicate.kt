/*
 * Returns true only when an open bet item's mode is CashoutReceipt, so it can select items that
 * carry a cashout receipt.
 */
package norbevel.novi.sportsbook.data_factories

import novi.norbevel.library.sportsbook.internal.models.bets.OpenBetItem
import novi.norbevel.library.sportsbook.internal.models.bets.OpenBetMode

object IsCashoutReceiptPredicate: (OpenBetItem) -> Boolean{
    override fun invoke(it: OpenBetItem): Boolean {
        return it.mode == OpenBetMode.CashoutReceipt
    }
}
