/*
 * Builds the display values for a multiple bet's receipt header from one multiples item and the
 * whole bet slip. For bet builders, the caption is fixed, and the context caption and sport icon
 * come from the slip's first selection. Accumulator actions are delegated to the passed-in object.
 */
package norbevel.novi.sportsbook.models.betslip

import android.view.View.GONE
import android.view.View.VISIBLE
import norbevel.novi.shared_module.SharedSportBookRepository
import norbevel.novi.sportsbook.utils.extensions.currencyFormatted
import novi.norbevel.library.sportsbook.internal.models.events.BetSlipModel
import novi.norbevel.library.sportsbook.internal.models.events.BetSlipMultiplesItem

data class MultipleHeaderReceipt(
    val multipleItem: BetSlipMultiplesItem,
    val betSlipModel: BetSlipModel,
    val isExpanded: Boolean,
    val betSlipAccumulatorActions: BetSlipAccumulatorActions,
    val freeBetAmount: Double,
) : BetSlipAccumulatorActions by betSlipAccumulatorActions {
    /**
     * The two values are always opposite: any positive free-bet amount gives VISIBLE to GONE.
     */
    val freeBetVisibility = if (freeBetAmount > 0.0) VISIBLE to GONE else GONE to VISIBLE
    val betTypeSysName = multipleItem.userBetTypeSysname
    val priceText = multipleItem.priceText
    val betTypeCaption =
        if (multipleItem.isBetBuilder == true) "Bet Builder" else multipleItem.caption
    val betContextCaption =
        if (multipleItem.isBetBuilder == true) betSlipModel.selections?.items?.firstOrNull()?.betContextCaption
        else null
    val betSportIcon = if (multipleItem.isBetBuilder == true) SharedSportBookRepository.getFilterIcon(
        betSlipModel.selections?.items?.firstOrNull()?.competitionContextSysname
    ) else null
    val betTextValue = multipleItem.amount?.currencyFormatted()
    /**
     * The return subtracts the free bet: an amount of 10.0 at price 2.5 with a 5.0 free bet gives
     * 20.0.
     */
    val returnTextValue =
        ((multipleItem.amount ?: 0.0) * (multipleItem.price ?: 0.0) - freeBetAmount).currencyFormatted()

    /**
     * Accumulators count the slip's selections, while other bet types use the item's multiplier.
     */
    val choicesSize = if (multipleItem.userBetTypeSysname == "ACCUMULATOR")
        betSlipModel.selections?.items?.size
    else
        multipleItem.multiplier

    val taxData = getTaxData(multipleItem)
    val betContextVisibility = if (betContextCaption == null) GONE else VISIBLE
    //rotation
    fun getRotation() = if (isExpanded) 180.0f else 360.0f

}
