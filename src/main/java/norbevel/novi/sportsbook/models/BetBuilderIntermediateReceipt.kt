/*
 * Builds an intermediate bet builder receipt row, computing its winnings caption once at
 * construction. It rounds the odds to two decimals, multiplies them by the staked amount, and
 * formats the result with the session currency, falling back to plain text. compareContent returns
 * true for any object.
 */
package norbevel.novi.sportsbook.models

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.NumberFormat
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.sportsbook.internal.models.events.BetSlipMultiplesItem

class BetBuilderIntermediateReceipt(val data: BetSlipMultiplesItem?,val betContextCaption: String? = null) : LocalModel(Type.BET_BUILDER_RECEIPT_INTERMEDIATE){

    private val betPrice : Double = data?.price ?: 0.0
    private val numberFormatter: NumberFormat? = NoviAccountStorage.shared.userSession?.currency
    var price : Double = data?.amount ?: 0.0
    var winningsCaption: String = ""

    init {
        // update the caption
        val bigD = BigDecimal(betPrice).setScale(2, RoundingMode.HALF_UP)
        // With odds 3.456 and amount 10 the caption shows 34.6; missing data gives 0.0.
        val profit = (bigD.toDouble() * price)
        winningsCaption = numberFormatter?.format(profit) ?: profit.toString()

    }

    override fun compareContent(obj: Any): Boolean {
        return true
    }
}
