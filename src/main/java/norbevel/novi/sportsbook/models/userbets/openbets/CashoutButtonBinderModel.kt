package norbevel.novi.sportsbook.models.userbets.openbets

import norbevel.novi.sportsbook.managers.CashoutStates
import norbevel.novi.sportsbook.models.PartialCashoutModel
import java.text.NumberFormat
import novi.norbevel.library.sportsbook.internal.models.bets.OpenBetItem

/**
 * The cash-out row of an open bet with what its button needs: the bet, the format of the amount
 * and where taps on the button and on the partial cash-out control go.
 */
data class CashoutButtonBinderModel(
    val item: OpenBetItem,
    val numberFormat: NumberFormat?,
    val buttonClickCallback: (Pair<CashoutButtonClickModel, CashoutStates>) -> Unit,
    val partialButtonClickCallback: (PartialCashoutModel) -> Unit
)
