/*
 * A receipt entry for one placed single bet, which computes its net winnings from the item's
 * amount, price and tax tiers through the delegated TaxationActions.
 */
package norbevel.novi.sportsbook.models

import novi.norbevel.library.sportsbook.internal.models.TaxationAction
import novi.norbevel.library.sportsbook.internal.models.TaxationActions
import novi.norbevel.library.sportsbook.internal.models.events.BetSlipItem

class BetSlipSingleReceiptItem(data: BetSlipItem)
    : LocalModel(data.id, Type.BETSLIP_RECEIPT_ITEM)
    , BetSlipBaseReceiptItem<BetSlipItem>
    , TaxationAction by TaxationActions() {

    val taxData: Triple<Double,Double,Double>

    override val item: BetSlipItem = data

    /**
     * Computed on first access with the same inputs as taxData: the stake is the amount (0.0 if
     * missing) and the gross is price times amount, so 10 at 1.5 gives 15. The total adds the
     * first and third components.
     */
    override val totalReturns: Double by lazy {
        item.run {
            computeNetWinningsFromPriceAndReturns(
                data.amount ?: 0.0
                , (data.price ?: 0.0) * (data.amount ?: 0.0)
                , data.winningsTaxTiers
                , data.returnsTaxTiers
                , data.taxBonusTiers
                , data.maxBetReturns?:Double.MAX_VALUE
            ).let {
                it.first + it.third
            }
        }
    }

    init {
        taxData = computeNetWinningsFromPriceAndReturns(
            data.amount ?: 0.0
            , (data.amount ?: 0.0) * (data.price ?: 0.0)
            , data.winningsTaxTiers
            , data.returnsTaxTiers
            , data.taxBonusTiers
            , data.maxBetReturns?:Double.MAX_VALUE
        )
    }

    override fun compareContent(other: Any): Boolean {
        // Any two receipt items compare as equal in content; other types give false.
        when (other) {
            is BetSlipSingleReceiptItem -> {
                return true
            }
        }
        return false
    }

}
