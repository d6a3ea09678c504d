/*
 * Builds the receipt row for one single bet from a BetSlipItem. Captions come straight from the
 * item and tax data comes from the supplied BetSlipActions, whose other methods the class also
 * exposes by delegation.
 */
package norbevel.novi.sportsbook.models.betslip

import android.view.View
import norbevel.novi.shared_module.SharedSportBookRepository
import norbevel.novi.sportsbook.utils.extensions.currencyFormatted
import novi.norbevel.library.sportsbook.internal.models.events.BetSlipItem

data class BetSlipReceiptSingleBet(
    val betSlipItem: BetSlipItem,
    private val betSlipActionsConformer: BetSlipActions
) : BetSlipActions by betSlipActionsConformer {


    val taxData = betSlipActionsConformer.getTaxData(betSlipItem)
    val priceText = betSlipItem.priceText
    val betTypeCaption = betSlipItem.betTypeCaption
    val betContextCaption = betSlipItem.betContextCaption
    val outComeCaption = betSlipItem.outcomeCaption
    val betTextValue = betSlipItem.amount?.currencyFormatted()
    /**
     * Returns are stake times price minus the free-bet amount. A missing stake or price counts as
     * 0, and a missing or non-positive free bet subtracts nothing. For example, stake 10, price
     * 2.5 and free bet 4 give 21.0 before formatting.
     */
    val returnTextValue =
        ((betSlipItem.amount ?: 0.0) * (betSlipItem.price ?: 0.0) - (betSlipItem.freeBetAmount.takeIf { it == null || it > 0 } ?: 0.0)).currencyFormatted()
    val betGameImage = SharedSportBookRepository.getFilterIcon(
        label = betSlipItem.competitionContextSysname
    )
    val liveVisibility = if (betSlipItem.isLive == true) View.VISIBLE else View.GONE
    /**
     * With a positive free bet the first visibility is VISIBLE and the second GONE; otherwise the
     * two are swapped.
     */
    val freeBetVisibility = if ((betSlipItem.freeBetAmount
        ?: 0.0) > 0) View.VISIBLE to View.GONE else View.GONE to View.VISIBLE
}
