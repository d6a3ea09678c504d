/*
 * Wraps one bet slip item for display, copying its captions, odds, stake and rejection details
 * into fields with defaults for missing values. Construction initializes the fields in declaration
 * order and then runs saveUserPrice once. That call sets the profit and the net winnings caption
 * from the item's tax tiers, through the delegated TaxationActions. Later stake edits go through
 * the same method, and compareContent lets a list tell whether a row's visible content changed.
 */
package norbevel.novi.sportsbook.models

import android.text.TextUtils
import android.view.View

import norbevel.novi.sportsbook.R

import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.account.models.PriceChangeStatus
import novi.norbevel.library.sportsbook.internal.models.TaxationAction
import novi.norbevel.library.sportsbook.internal.models.TaxationActions
import novi.norbevel.library.sportsbook.internal.models.events.BetSlipItem

open class BetSlipRow(
    data: BetSlipItem
    , var isLocked: Boolean = false
    , type: Type
) : LocalModel(data.id, type)
    , TaxationAction by TaxationActions() {

    var isErrorVisible: Boolean = false

    val gameName = data.betContextCaption ?: ""
    val betCaption = data.betTypeCaption ?: ""
    val betPrice = data.price ?: 0.0
    val betOdd = data.priceText ?: data.price.toString()
    val userSelection = data.outcomeCaption ?: ""
    val marketId = data.marketId ?: 0

    val betSlipItemData = data

    /**
     * The stake starts from the item's amount, or 0.0 when that is missing; saveUserPrice
     * overwrites it, and subclasses may replace it after construction.
     */
    var price = data.amount ?: 0.0
    val compositeId = data.compositeId ?: ""

    val betItemId = data.id

    var isSelected = data.isSelected ?: true

    var isBanker = data.isBanker ?: false

    /**
     * Filled by saveUserPrice. It must stay declared above the init block, or its empty
     * initializer would run afterwards and erase the caption computed there.
     */
    var winningsCaption: String = ""

    val errorMessage = data.rejectionMessage

    /**
     * Read once at construction from the shared session; with no session it is null, and the
     * methods below fall back to Double.toString.
     */
    val numberFormatter = NoviAccountStorage.shared.userSession?.currency

    val maxBetLimit = data.rejection?.limitedBetAmount

    /**
     * True only when the rejection message is non-empty and a rejection exists. The elvis binds
     * before &&, so a null message gives false.
     */
    var hasError = price.let { betSlipPrice ->

        errorMessage?.isNotEmpty() ?: false && data.rejection != null

    }

    /**
     * The stake in rounded steps of 0.1, so a stake of 2.5 gives 25. It is computed once from the
     * initial amount and is not updated by saveUserPrice.
     */
    var numOfColumns: Int = Math.round(price/0.1).toInt()

    var profit = (betPrice * price)

    init {
        // Runs after every field above is initialized, since saveUserPrice reads betPrice,
        // betSlipItemData and numberFormatter.
        saveUserPrice(price)
    }

    /**
     * Set the bet's data (price, profit, winnings)
     */
    fun saveUserPrice(data: Double): String {
        price = data

        val profit = price * betPrice

        // A product of 1e6 or more keeps the previous profit, and the net winnings below then use
        // that value; a stake of 10 at price 2.0 stores 20.
        if (profit < 1e6) {
            this.profit = profit
        }
        // compute net winnings
        val (returns, taxBonusAmount) = computeNetWinningsFromPriceAndReturns(
            price
            , this.profit
            , betSlipItemData.winningsTaxTiers
            , betSlipItemData.returnsTaxTiers
            , betSlipItemData.taxBonusTiers
            , betSlipItemData.maxBetReturns?:Double.MAX_VALUE
        )
        // The caption shows the sum of the first two components of the taxation result, formatted
        // with the session currency when one is available.
        winningsCaption = (numberFormatter?.format(returns + taxBonusAmount) ?: (returns + taxBonusAmount).toString())

        return numberFormatter?.format(price) ?: price.toString()
    }

    /**
     * Returns a pair of a drawable resource (up/down arrow) specific to the bet slip's item price changes
     * and a color resource (green/pink)
     */
    fun getOddChangeState(): Pair<Int?, Int> {
         // Any status other than Higher or Lower gives no arrow and black text.
         return when (betSlipItemData.priceChange) {
            PriceChangeStatus.Higher -> {
                Pair(R.drawable.ic_up_value_odd, R.color.colorGreenBright)
            }
            PriceChangeStatus.Lower -> {
                Pair(R.drawable.ic_down_value_odd, R.color.colorPink)
            }
            else -> {
                Pair(null, R.color.colorBlack)
            }
        }
    }

    /**
     * Returns whether to display tax info or not (in the case of no tax tiers available)
     */
    fun getTaxInfoVisibility(): Int {
        // Visible when either tier list has entries and the tiers are not marked fake; for
        // example, no winnings tiers but one returns tier shows the info.
        if (!(betSlipItemData.winningsTaxTiers.isNullOrEmpty() && betSlipItemData.returnsTaxTiers.isNullOrEmpty())
            && !betSlipItemData.isFakeTier
        ) {
            return View.VISIBLE
        }
        return View.GONE
    }

    override fun compareContent(other: Any): Boolean {
        // All branches compare the same fields, using exact double equality and TextUtils.equals,
        // which treats two nulls as equal; any other type gives false.
        when (other) {
            is BetSlipBet -> {
                if (TextUtils.equals(gameName, other.gameName)
                    && TextUtils.equals(betCaption, other.betCaption)
                    && betPrice == other.betPrice
                    && TextUtils.equals(betOdd, other.betOdd)
                    && TextUtils.equals(userSelection, other.userSelection)
                    && profit == other.profit
                    && TextUtils.equals(winningsCaption, other.winningsCaption)
                    && numOfColumns == other.numOfColumns
                    && price == other.price
                    && TextUtils.equals(compositeId, other.compositeId)
                    && isSelected == other.isSelected
                    && isBanker == other.isBanker
                    && hasError == other.hasError
                    && TextUtils.equals(errorMessage, other.errorMessage)
                    && isLocked == other.isLocked) {
                    return true
                }
            }
            is BetSlipSingleBet -> {
                if (TextUtils.equals(gameName, other.gameName)
                    && TextUtils.equals(betCaption, other.betCaption)
                    && betPrice == other.betPrice
                    && TextUtils.equals(betOdd, other.betOdd)
                    && TextUtils.equals(userSelection, other.userSelection)
                    && profit == other.profit
                    && TextUtils.equals(winningsCaption, other.winningsCaption)
                    && numOfColumns == other.numOfColumns
                    && price == other.price
                    && TextUtils.equals(compositeId, other.compositeId)
                    && isSelected == other.isSelected
                    && isBanker == other.isBanker
                    && hasError == other.hasError
                    && TextUtils.equals(errorMessage, other.errorMessage)
                    && isLocked == other.isLocked) {
                    return true
                }
            }
            is BetSlipRow -> {
                if (TextUtils.equals(gameName, other.gameName)
                        && TextUtils.equals(betCaption, other.betCaption)
                        && betPrice == other.betPrice
                        && TextUtils.equals(betOdd, other.betOdd)
                        && TextUtils.equals(userSelection, other.userSelection)
                        && profit == other.profit
                        && TextUtils.equals(winningsCaption, other.winningsCaption)
                        && numOfColumns == other.numOfColumns
                        && price == other.price
                        && TextUtils.equals(compositeId, other.compositeId)
                        && isSelected == other.isSelected
                        && isBanker == other.isBanker
                        && hasError == other.hasError
                        && TextUtils.equals(errorMessage, other.errorMessage)
                        && isLocked == other.isLocked) {
                    return true
                }
            }
        }
        return false
    }
}
