/*
 * Turns a bet builder multiple (BetSlipMultiplesItem) into a stake row whose display fields are
 * derived once in init. The mutable fields price, numOfColumns, profit and winningsCaption are
 * kept consistent by saveUserPrice, which init also calls. Tax figures come from a private
 * TaxationActions instance. taxData is fixed at construction from price times multiplier, while
 * saveUserPrice later passes the plain price.
 */
package norbevel.novi.sportsbook.models

import android.text.TextUtils
import android.view.View
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.NumberFormat
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.sportsbook.internal.models.TaxationAction
import novi.norbevel.library.sportsbook.internal.models.TaxationActions
import novi.norbevel.library.sportsbook.internal.models.TierFactor
import novi.norbevel.library.sportsbook.internal.models.events.BetSlipMultiplesItem

class BetBuilderAccumulator(
        data: BetSlipMultiplesItem?,
        isLocked:Boolean = false,
        isEnabled: Boolean = false,
        val betContextCaption: String? = null): LocalModel(Type.BET_BUILDER_ACCUMULATOR), TaxationAction {


    /**
     * Falls back to an empty item so saveUserPrice and getTaxInfoVisibility can read tiers without
     * null checks.
     */
    val dataBetBuilderMultiple: BetSlipMultiplesItem = data ?: BetSlipMultiplesItem()
    /**
     * With no data the odds are 0.0, so every computed profit is zero.
     */
    internal val betPrice: Double = data?.price ?: 0.0
    val groupName: String
    val groupOdd : String
    val compositeId: String
    var price : Double
    var winningsCaption: String
    val multiplier : Int
    val boost : Double
    var boostCaption : String
    val boostMaxPrice : Double
    var numOfColumns : Int
    var profit: Double
    var hasError : Boolean = false
    val taxData: Triple<Double, Double, Double>
    /**
     * This field and numberFormatter must stay above the init block, because saveUserPrice uses
     * them during construction.
     */
    private val taxationActions = TaxationActions()

    /**
     * Null when there is no user session, in which case amounts are shown with plain
     * Double.toString.
     */
    private val numberFormatter: NumberFormat? = NoviAccountStorage.shared.userSession?.currency


    init {
        // When data itself is null, this gives the text "null".
        groupOdd = if (data?.priceText == null) data?.price.toString() else data!!.priceText
        compositeId = data?.userBetTypeSysname ?: ""
        price = data?.amount ?: 0.0
        winningsCaption = ""
        multiplier = data?.multiplier ?: 1
        boost =  data?.bonusFactor ?: 0.0
        boostCaption = data?.bonusPercent ?: "0%"
        // With no maximum bonus the cap is effectively unlimited.
        boostMaxPrice = data?.maxBonus ?: Double.MAX_VALUE
        // A null, 0 or 1 multiplier shows the bare caption; caption "Treble" with multiplier 4
        // gives "Treble  (4)", with two spaces.
        groupName = when (data?.multiplier) {
            null -> { data?.caption ?: "" }
            0,1 -> { data?.caption ?: "" }
            else -> { "${data?.caption}  (${data?.multiplier})" }
        }

        // Counts tenths of the stake, rounded; a price of 2.5 gives 25.
        numOfColumns = Math.round(price / 0.1).toInt()

        profit = price * betPrice

        // update the caption
        saveUserPrice(price)

        // The profit passed here is the value saveUserPrice just stored, based on the odds rounded
        // to two decimals.
        taxData = computeNetWinningsFromPriceAndReturns(
                price * multiplier,
                profit,
                data?.winningsTaxTiers,
                data?.returnsTaxTiers,
                data?.taxBonusTiers,
                data?.maxBetReturns ?: Double.MAX_VALUE
        )
    }

    fun saveUserPrice(dataPrice: Double): String {
        price = dataPrice
        numOfColumns = Math.round(price / 0.1).toInt()
        // The odds are rounded HALF_UP to two decimals before multiplying; odds 3.456 and a stake
        // of 10 give a profit of 34.6.
        val bigD = BigDecimal(betPrice).setScale(2, RoundingMode.HALF_UP)
        profit = (bigD.toDouble() * price)
        // Only the first and third components of the triple are used, and their sum becomes the
        // winnings caption.
        val (stake, _, tax) = computeNetWinningsFromPriceAndReturns(
                price,
                profit,
                dataBetBuilderMultiple.winningsTaxTiers,
                dataBetBuilderMultiple.returnsTaxTiers,
                dataBetBuilderMultiple.taxBonusTiers,
                dataBetBuilderMultiple.maxBetReturns ?: Double.MAX_VALUE
        )
        winningsCaption = numberFormatter?.format(stake+tax) ?: (stake+tax).toString()
        // Returns the stake text formatted the same way, for the caller to display.
        return numberFormatter?.format(price) ?: price.toString()
    }

    /**
     * Boost, multiplier and taxData are not part of the comparison.
     */
    override fun compareContent(obj: Any): Boolean {
        if (obj is BetBuilderAccumulator) {
            val other = obj

            return TextUtils.equals(this.groupName, other.groupName)
                    && this.betPrice == other.betPrice
                    && TextUtils.equals(this.groupOdd, other.groupOdd)
                    && TextUtils.equals(this.compositeId, other.compositeId)
                    && this.price == other.price
                    && this.numOfColumns == other.numOfColumns
                    && this.profit == other.profit
                    && TextUtils.equals(this.winningsCaption, other.winningsCaption)
                    && this.hasError == other.hasError

        }
        return false
    }

    /**
     * Hidden when neither winnings nor returns tiers exist, or when the item flags a fake tier;
     * visible otherwise.
     */
    fun getTaxInfoVisibility() = if (
            dataBetBuilderMultiple.winningsTaxTiers.isNullOrEmpty() && dataBetBuilderMultiple.returnsTaxTiers.isNullOrEmpty()
    ) View.GONE else if (dataBetBuilderMultiple.isFakeTier) View.GONE else View.VISIBLE

    /**
     * Both overrides simply delegate to the private TaxationActions instance.
     */
    override fun computeTax(value: Double, tierFactors: List<TierFactor>?): Double {
        return taxationActions.computeTax(value, tierFactors)
    }

    override fun computeNetWinningsFromPriceAndReturns(
            betPrice: Double,
            returns: Double,
            winningsTierFactors: List<TierFactor>?,
            returnsTierFactors: List<TierFactor>?,
            taxBonusTierFactors: List<TierFactor>?,
            maxBetReturns: Double
    ): Triple<Double, Double, Double> {
        return taxationActions.computeNetWinningsFromPriceAndReturns(
                betPrice,
                returns,
                winningsTierFactors,
                returnsTierFactors,
                taxBonusTierFactors,
                maxBetReturns
        )
    }

}
