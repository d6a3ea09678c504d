/*
 * Builds the bet slip row for one multiple bet type from a BetSlipMultiplesItem. The init block
 * copies odds, stake and caption from the item, then saveUserPrice derives the column count, gross
 * returns and a taxed profit caption. Tax math is delegated to a TaxationActions instance.
 * compareContent lets list diffing match rows against other multiply or accumulator rows by their
 * displayed fields.
 */
package norbevel.novi.sportsbook.models

import java.text.NumberFormat

import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.sportsbook.internal.models.TaxationAction
import novi.norbevel.library.sportsbook.internal.models.TaxationActions
import novi.norbevel.library.sportsbook.internal.models.TierFactor
import novi.norbevel.library.sportsbook.internal.models.events.BetSlipMultiplesItem

/**
 * The model id is the hash of userBetTypeSysname, so items with the same sysname share an id.
 */
open class BetSlipMultiply(val data: BetSlipMultiplesItem, var isLocked: Boolean = false, type: Type=Type.BETSLIP_MULTIPLY) : LocalModel(data.userBetTypeSysname.hashCode(),type),
    TaxationAction {
    val groupName: String
    private val numberFormatter: NumberFormat?
    internal val betPrice: Double
    val groupOdd: String
    val compositeId: String
    var price: Double
    var numOfColumns: Int
    var profit: Double
    var profitCaption: String
    val multiplier: Int
    var hasError = false

    /**
     * Must stay above the init block, because property initializers and init blocks run in textual
     * order and init calls saveUserPrice, which uses this object.
     */
    private val taxationActions: TaxationActions =
        TaxationActions()

    /**
     * Computed once in init from stake times multiplier; saveUserPrice does not refresh it when
     * the stake changes later.
     */
    val taxData: Triple<Double, Double, Double>

    /**
     * Returns true only for a BetSlipMultiply or BetSlipAccumulator whose displayed fields all
     * match; data, multiplier and taxData are not compared, and any other type gives false.
     */
    override fun compareContent(other: Any?): Boolean {
        //Multiply and accumulator items are compared on the same fields.
        if(other is BetSlipMultiply) {
            val bsm = other
            return groupName==bsm.groupName
                    && betPrice==bsm.betPrice
                    && groupOdd==bsm.groupOdd
                    && compositeId==bsm.compositeId
                    && price==bsm.price
                    && numOfColumns==bsm.numOfColumns
                    && profit==bsm.profit
                    && profitCaption == bsm.profitCaption
                    && hasError==bsm.hasError
                    && isLocked==bsm.isLocked
        }else if(other is BetSlipAccumulator) {
            val bsa = other
            return groupName==bsa.groupName
                    && betPrice==bsa.betPrice
                    && groupOdd==bsa.groupOdd
                    && compositeId==bsa.compositeId
                    && price==bsa.price
                    && numOfColumns==bsa.numOfColumns
                    && profit==bsa.profit
                    && profitCaption == bsa.profitCaption
                    && hasError==bsa.hasError
                    && isLocked==bsa.isLocked
        }
        return false

    }

    fun saveUserPrice(dataPrice: Double): String {
        this.price = dataPrice
        // Counts the 0.1 steps in the stake, so a stake of 1.5 gives 15 columns.
        numOfColumns = Math.round(dataPrice / 0.1).toInt()
        // Gross returns are odds times stake, e.g. odds 2.5 and stake 4.0 give 10.0.
        profit = betPrice*price
        // Only the first value of the tax triple feeds the caption.
        val bsValue = this.computeNetWinningsFromPriceAndReturns(
            this.price!!,
            this.profit!!,
            data.winningsTaxTiers,
            data.returnsTaxTiers,
            data.taxBonusTiers,
            data.maxBetReturns ?: Double.MAX_VALUE
        ).first.let {
            if(numberFormatter == null) {
                it.toString()
            }else {
                numberFormatter.format(it)
            }
        }
                profitCaption = bsValue

         // The stake is returned formatted the same way as the caption.
         return if(numberFormatter == null) {
             price.toString()
         }else {
             numberFormatter.format(price)
         }
    }

    init {
        betPrice = data.price ?: 0.0
        groupOdd = data.priceText ?: "${data.price}"
        compositeId = data.userBetTypeSysname
        price = data.amount ?: 0.0
        profitCaption = ""
        multiplier = data.multiplier ?: 1
        // With no user session the formatter is null, and formatting falls back to toString.
        val userSession = NoviAccountStorage.shared.userSession
        numberFormatter = userSession?.currency
        // A multiplier of 0, 1 or null shows the caption alone; otherwise it is appended, e.g.
        // caption Doubles with multiplier 3 gives "Doubles  (3)".
        groupName = when(data.multiplier) {
            1, 0, null -> data.caption ?: ""
            else -> "${data.caption}  (${data.multiplier})"
        }

        numOfColumns = Math.round(price / 0.1).toInt()
        profit = betPrice * price
        // numberFormatter is assigned above because this call reads it; the call recomputes
        // numOfColumns and profit and fills profitCaption.
        saveUserPrice(price)
        // The stake is multiplied here but the returns are not, e.g. stake 2.0, multiplier 3 and
        // odds 2.5 pass 6.0 and 5.0.
        taxData = computeNetWinningsFromPriceAndReturns(
            price*multiplier,
            profit!!,
            data.winningsTaxTiers,
            data.returnsTaxTiers,
            data.taxBonusTiers,
            data.maxBetReturns ?: Double.MAX_VALUE
        )
    }

    /**
     * Delegates to taxationActions, which defines the meaning of the returned triple.
     */
    override fun computeNetWinningsFromPriceAndReturns(
        betPrice: Double,
        returns: Double,
        winningsTierFactors: List<TierFactor>?,
        returnsTierFactors: List<TierFactor>?,
        taxBonusTierFactors: List<TierFactor>?,
        maxBetReturns: Double
    ): Triple<Double, Double, Double> = taxationActions.computeNetWinningsFromPriceAndReturns(
        betPrice,
        returns,
        winningsTierFactors,
        returnsTierFactors,
        taxBonusTierFactors,
        maxBetReturns
    )

    override fun computeTax(value: Double, tierFactors: List<TierFactor>?) = taxationActions.computeTax(value, tierFactors)

}
