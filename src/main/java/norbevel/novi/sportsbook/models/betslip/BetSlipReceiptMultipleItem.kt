/*
 * Copies what the receipt row shows from a BetSlipItem into plain fields when the object is built.
 */
package norbevel.novi.sportsbook.models.betslip

import android.view.View
import norbevel.novi.shared_module.SharedSportBookRepository
import novi.norbevel.library.sportsbook.internal.models.events.BetSlipItem

/**
 * One selection of a multiple bet on the bet slip receipt.
 */
data class BetSlipReceiptMultipleItem(val item: BetSlipItem) {
    /**
     * Each field is read from item once at construction, so later changes to item are not
     * reflected, while equality still compares only item.
     */
    val outcomeCaption: String? = item.outcomeCaption
    val betTypeCaption: String? = item.betTypeCaption
    val betContextCaption: String? = item.betContextCaption
    /**
     * Uses priceText when present, otherwise the raw price turned into text with toString.
     */
    val price: String = item.priceText ?: item.price.toString()
    val betGameImage: Int = SharedSportBookRepository.getFilterIcon(item.competitionContextSysname)
    /**
     * Only an explicit true shows the badge; false and null both give GONE.
     */
    val liveVisibility: Int = if (item.isLive == true) View.VISIBLE else View.GONE
    val bankerVisibility: Int = if (item.isBanker == true) View.VISIBLE else View.GONE
}
