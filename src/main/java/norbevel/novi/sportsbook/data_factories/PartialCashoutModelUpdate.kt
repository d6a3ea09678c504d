package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.models.PartialCashoutModel
import norbevel.novi.sportsbook.utils.extensions.getPartialCashoutModel

import novi.norbevel.library.sportsbook.internal.models.bets.OpenBetItem

/**
 *  Passes the partial cashout model of the incoming OpenBetItem to the callback and returns the item unchanged.
 * */
internal class PartialCashoutModelUpdate(
    private val updatePartialCashoutModelCallback: (PartialCashoutModel?) -> Unit
) : (OpenBetItem) -> OpenBetItem {

    override operator fun invoke(it: OpenBetItem): OpenBetItem {
        // The model may be null; the callback has to accept that, since the item is passed on
        // regardless.
        updatePartialCashoutModelCallback.invoke(it.getPartialCashoutModel())
        return it
    }
}
