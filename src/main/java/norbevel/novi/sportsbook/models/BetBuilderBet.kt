/*
 * Represents one leg inside a bet builder as a BetSlipRow of type BETSLIP_BETBUILDER. It keeps the
 * raw BetSlipItem along with its list position and receipt flag. Content comparison covers the
 * row's displayed and error state, and taxData is computed once from the price and profit held at
 * construction.
 */
package norbevel.novi.sportsbook.models

import android.text.TextUtils
import novi.norbevel.library.sportsbook.internal.models.events.BetSlipItem

class BetBuilderBet(
        data: BetSlipItem,
        isLocked:Boolean = false,
        val itemsSize : Int? = 0,
        val currentItemIndex : Int? = 0,
        val isBetBuilderReceipt : Boolean? = false ) : BetSlipRow(data,isLocked,Type.BETSLIP_BETBUILDER) {

    val betSlipItem = data

    /**
     * Compares display, error and lock state; itemsSize, currentItemIndex and isBetBuilderReceipt
     * are not compared, and non-BetBuilderBet objects give false.
     */
    override fun compareContent(obj: Any): Boolean {
        if (obj is BetBuilderBet) {
            val other = obj

            return TextUtils.equals(this.gameName, other.gameName)
                    && TextUtils.equals(this.betCaption, other.betCaption)
                    && this.betPrice == other.betPrice
                    && TextUtils.equals(this.betOdd, other.betOdd)
                    && TextUtils.equals(this.userSelection, other.userSelection)
                    && this.profit == other.profit
                    && TextUtils.equals(this.winningsCaption, other.winningsCaption)
                    && this.numOfColumns == other.numOfColumns
                    && this.price == other.price
                    && TextUtils.equals(this.compositeId, other.compositeId)
                    && this.isBanker == other.isBanker
                    && this.hasError == other.hasError
                    && TextUtils.equals(this.errorMessage,other.errorMessage)
                    && this.isLocked == other.isLocked
        }
        return false
    }

    /**
     * This is a val evaluated after the base class is built, so later changes to price or profit
     * do not refresh it; with no maximum returns the cap is effectively unlimited.
     */
    val taxData =
        computeNetWinningsFromPriceAndReturns(
            price,
            profit,
            data.winningsTaxTiers,
            data.returnsTaxTiers,
            data.taxBonusTiers,
            betSlipItemData.maxBetReturns ?: Double.MAX_VALUE
        )
}
