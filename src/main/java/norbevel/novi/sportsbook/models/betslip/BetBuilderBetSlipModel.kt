/*
 * Wraps one BetSlipItem as a step in a sequence of items, computing its display values once at
 * construction through the supplied BetSlipActions. The model also implements BetSlipActions, and
 * every override forwards unchanged to that instance. itemsSize and currentItemIndex decide how
 * the step indicator and its neighbouring views are shown.
 */
package norbevel.novi.sportsbook.models.betslip

import android.view.View
import novi.norbevel.library.sportsbook.internal.models.events.BetSlipItem

data class BetBuilderBetSlipModel(
    val betSlipItem: BetSlipItem,
    val itemsSize: Int?,
    val currentItemIndex: Int?,
    private val betSlipActionsConformer: BetSlipActions
) : BetSlipActions {

    val freeBetAmountNum = betSlipItem.freeBetAmount

    val maxBetReturns = betSlipItem.maxBetReturns

    val betSlipData = getBetSlipData(betSlipItem)

    /**
     * Makes the same call as price below, but separately; equals compares this one.
     */
    val getPrice = getPrice(betSlipItem)

    val price = getPrice(betSlipItem)

    val taxData = getTaxData(betSlipItem)

    /**
     * Invisible only on the last item of a sequence longer than one. Size 3 with index 2 hides it,
     * while size 1 with index 0, or both values null, leaves it visible.
     */
    val stepSequenceVisibility = if (currentItemIndex == itemsSize?.minus(1) && (itemsSize
            ?: 0) > 1
    ) View.INVISIBLE
    else View.VISIBLE

    /**
     * 0 on the last item, 8 otherwise. Both values null also counts as last, because null equals
     * null.
     */
    val stepSequencePadding = if (currentItemIndex == itemsSize?.minus(1)) 0 else 8

    /**
     * Hidden only for the first item; a null index leaves it visible.
     */
    val visibilityOfFirstView = if (currentItemIndex == 0) View.INVISIBLE else View.VISIBLE

    /**
     * Equality covers betSlipData, position and price, not the whole betSlipItem that hashCode
     * uses.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is BetBuilderBetSlipModel)
            betSlipData == other.betSlipData && itemsSize == other.itemsSize &&
                    currentItemIndex == other.currentItemIndex
                    && getPrice == other.getPrice
        else false
    }

    override fun hashCode(): Int {
        return betSlipItem.hashCode()
    }

    override fun getBetOdds(betSlipItem: BetSlipItem?): String {
        return betSlipActionsConformer.getBetOdds(betSlipItem)
    }

    override fun getBetSlipData(betSlipItem: BetSlipItem?): BetSlipData {
        return betSlipActionsConformer.getBetSlipData(betSlipItem)
    }

    override fun getOddChange(betSlipItem: BetSlipItem?): Pair<Int?, Int> {
        return betSlipActionsConformer.getOddChange(betSlipItem)
    }

    override fun getPrice(betSlipItem: BetSlipItem?): Double {
        return betSlipActionsConformer.getPrice(betSlipItem)
    }

    override fun getProfit(betSlipItem: BetSlipItem?): Double {
        return betSlipActionsConformer.getProfit(betSlipItem)
    }

    override fun getRejection(data: BetSlipItem?): BetSlipActionsConformer.LocalRejectionReason? {
        return betSlipActionsConformer.getRejection(data)
    }

    override fun getTaxData(data: BetSlipItem?): Triple<Double, Double, Double> {
        return betSlipActionsConformer.getTaxData(data)
    }

    override fun getTaxInfoVisibility(betSlipItem: BetSlipItem?): Int {
        return betSlipActionsConformer.getTaxInfoVisibility(betSlipItem)
    }

    override fun updateUserPrice(
        price: Double,
        betSlipItem: BetSlipItem?
    ): Pair<String, Boolean> {
        return betSlipActionsConformer.updateUserPrice(price, betSlipItem)
    }
}
