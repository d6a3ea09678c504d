/*
 * Wraps one rejection handling option for a bet as a list row, keyed by the option's type or 0.
 */
package norbevel.novi.sportsbook.models

import novi.norbevel.library.sportsbook.internal.models.events.BetSlipItemRejectionHandlingOption

class BetSlipRejection(data: BetSlipItemRejectionHandlingOption, betId: String) :
    LocalModel(data.type ?: 0, Type.BETSLIP_REJECTION){
    val title: String
    val description: String
    val isLocked: Boolean?
    val price: String
    val compositeId: String

    /**
     * Always false, so diffing never treats two rejection rows as having the same content.
     */
    override fun compareContent(other: Any?): Boolean {
        return false
    }

    init {
        title = data.title ?: ""
        description = data.message ?: ""
        isLocked = data.isDisabled
        price = data.formattedTitle ?: ""
        compositeId = betId
    }
}
