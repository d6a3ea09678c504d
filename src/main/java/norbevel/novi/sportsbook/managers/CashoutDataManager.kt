/*
 * Keeps per-bet cash-out info in global maps, and each open-bets response replaces that info
 * wholesale. The update empties the three maps and fills them from the response's items. Only then
 * does it pass the items to CashoutManager.setData, so the maps already hold this response when
 * that call runs.
 */
package norbevel.novi.sportsbook.managers

import norbevel.novi.sportsbook.models.PartialCashoutModel
import norbevel.novi.sportsbook.utils.extensions.getPartialCashoutModel
import novi.norbevel.library.sportsbook.internal.models.bets.OpenBetItem
import novi.norbevel.library.sportsbook.internal.models.bets.OpenBetMode
import novi.norbevel.library.sportsbook.internal.models.bets.OpenBetsModel

/**
 * The cash-out info of the latest open-bets response, per bet: its cash-out state, its partial
 * cash-out model (current return and rule bounds) and whether a cash-out receipt came in.
 */
object CashoutDataManager {

    val betIdMap = mutableMapOf<Int, CashoutStates>()
    val partialCashoutMap = mutableMapOf<OpenBetItem, PartialCashoutModel>()
    val enableCashoutReceiptMap = mutableMapOf<OpenBetItem, Int>()
    /**
     * Holds the ids of bets whose receipt came in. Unlike the maps, it is not cleared on update,
     * so ids gather across responses.
     */
    val cashoutReceiptCallbackSet = mutableSetOf<Int>()

    /**
     * Replaces the stored info with that of the response's items and hands their states on to
     * CashoutManager, so the cash-out buttons show the same states.
     */
    fun updateCashOutInfoAndBoundsFromResponse(model: OpenBetsModel) {
        // A response with no item list clears the maps and passes an empty list on.
        val items = model.openBetItems.orEmpty()
        betIdMap.clear()
        partialCashoutMap.clear()
        enableCashoutReceiptMap.clear()
        items.forEach { item ->
            betIdMap[item.id] = when (item.mode) {
                OpenBetMode.CashoutDelay -> CashoutStates.LOADING
                OpenBetMode.CashoutError -> CashoutStates.ERROR
                OpenBetMode.CashoutReceipt -> CashoutStates.DONE
                else -> CashoutStates.DEFAULT
            }
            partialCashoutMap[item] = item.getPartialCashoutModel()
            if (item.mode == OpenBetMode.CashoutReceipt) {
                enableCashoutReceiptMap[item] = item.id
                cashoutReceiptCallbackSet.add(item.id)
            }
        }
        CashoutManager.setData(items)
    }
}
