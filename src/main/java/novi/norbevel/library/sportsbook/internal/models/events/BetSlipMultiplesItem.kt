/*
 * Models one multiple-bet entry of a bet slip, with defaults supplied by the field initializers.
 * Most fields are read-only once loaded. amount, caption, isAmountReadonly, isFakeTier and
 * compositeId have public setters, and updateReturnsTaxFactor replaces the returns tax tiers.
 * bonusPercent is computed from bonusFactor on every read. equals and hashCode cover the same
 * fourteen fields and leave out the bonus projection, rejection message, tier lists, isFakeTier
 * and isBetBuilder.
 */
package novi.norbevel.library.sportsbook.internal.models.events

import java.math.BigDecimal
import java.math.RoundingMode

import novi.norbevel.library.sportsbook.internal.models.TierFactor

class BetSlipMultiplesItem {
    val priceText = ""
    var amount: Double? = 0.0
    var bonusProjection: BonusProjection? = null
        private set
    var rejection: BetSlipItemRejection? = null
        private set
    var rejectionMessage: String? = null
        private set

    val userBetTypeSysname = ""
    var caption: String? = ""

    var isAmountReadonly: Boolean? = false

    var winningsTaxTiers: List<TierFactor>? = null
        private set

    val multiplier: Int? = -1
    val price: Double? = amount
    val maxBetReturns: Double? = price
    val returnsTaxFactor: Double? = maxBetReturns
    val bonusFactor: Double? = returnsTaxFactor
    var returnsTaxTiers: List<TierFactor>? = null
        private set

    var taxBonusTiers: List<TierFactor>? = null
        private set

    val maxBonus: Double? = bonusFactor

    val freeBetAmount: Double? = maxBonus

    // The stored value is ignored; the percentage is always derived from bonusFactor
    var bonusPercent: String? = null
        get() {
            // Computes (bonusFactor − 1) × 100 and rounds it half-up to a whole number. For
            // example, bonusFactor 1.125 gives 12.5 and then 13%. A null factor is treated as 0.0,
            // which gives −100.
            val rounded = BigDecimal(((bonusFactor ?: 0.0) - 1).toDouble() * 100)
                .setScale(0, RoundingMode.HALF_UP)
            // Any result of zero or below is shown as 0%, as for a factor of 1.0, 0.95 or null.
            return if (rounded.toDouble() > 0) rounded.toString() + "%" else "0%"
        }

    var isFakeTier = false
    var isBetBuilder: Boolean? = null
        private set

    /**
     * Replaces any existing returns tax tiers with a one-element list holding the given tier.
     */
    fun updateReturnsTaxFactor(tier: TierFactor) {
        returnsTaxTiers = listOf(tier)
    }

    var compositeId: String? = ""

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as BetSlipMultiplesItem

        if (priceText != other.priceText) return false
        if (amount != other.amount) return false
        // Compared with BetSlipItemRejection's equals, which that class does not override, so two
        // items match here only when they share the same rejection instance or both have none.
        if (rejection != other.rejection) return false
        if (userBetTypeSysname != other.userBetTypeSysname) return false
        if (caption != other.caption) return false
        if (multiplier != other.multiplier) return false
        if (price != other.price) return false
        if (maxBetReturns != other.maxBetReturns) return false
        if (returnsTaxFactor != other.returnsTaxFactor) return false
        if (bonusFactor != other.bonusFactor) return false
        if (maxBonus != other.maxBonus) return false
        if (freeBetAmount != other.freeBetAmount) return false
        if (compositeId != other.compositeId) return false
        if (isAmountReadonly != other.isAmountReadonly) return false

        return true
    }

    /**
     * Uses the 31-multiplier fold over exactly the fields equals compares, so equal items get the
     * same hash; a null field contributes 0.
     */
    override fun hashCode(): Int {
        var result = priceText.hashCode()
        result = 31 * result + (amount?.hashCode() ?: 0)
        result = 31 * result + (rejection?.hashCode() ?: 0)
        result = 31 * result + userBetTypeSysname.hashCode()
        result = 31 * result + (caption?.hashCode() ?: 0)
        result = 31 * result + (multiplier ?: 0)
        result = 31 * result + (price?.hashCode() ?: 0)
        result = 31 * result + (maxBetReturns?.hashCode() ?: 0)
        result = 31 * result + (returnsTaxFactor?.hashCode() ?: 0)
        result = 31 * result + (bonusFactor?.hashCode() ?: 0)
        result = 31 * result + (maxBonus?.hashCode() ?: 0)
        result = 31 * result + (freeBetAmount?.hashCode() ?: 0)
        result = 31 * result + (compositeId?.hashCode() ?: 0)
        result = 31 * result + (isAmountReadonly?.hashCode() ?: 0)
        return result
    }
}
