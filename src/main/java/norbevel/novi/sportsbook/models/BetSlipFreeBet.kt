/*
 * Wraps a free bet model as a list item keyed by the model's hashCode; null amounts and texts
 * become 0.0 and empty strings.
 */
package norbevel.novi.sportsbook.models

import android.text.TextUtils

import novi.norbevel.library.sportsbook.internal.models.events.BetSlipFreeBetModel

/**
 * Implementation for free bet type item
 */
class BetSlipFreeBet(data: BetSlipFreeBetModel):
        LocalModel(data.hashCode(), Type.BETSLIP_FREE_BET) {

    override fun compareContent(other: Any?) = other is BetSlipFreeBet &&
            TextUtils.equals(message, other.message) &&
            price == other.price &&
            isSelected == other.isSelected

    val price = data.amount ?: 0.0
    val message = data.amountMessage ?: ""
    val howToMessage = data.howToMessage ?: ""
    /**
     * Only an explicit true selects it; null counts as false.
     */
    val isSelected = data.useToken == true
}
