/*
 * Models one bet slip selection as Gson reads it, together with state the app sets afterwards. The
 * private priceChangeCode is mapped to a PriceChangeStatus. handleCompositeId builds compositeId
 * from the context type, context id and instance id. equals and hashCode compare a fixed set of
 * displayed fields. Rejection and tier fields have private setters, while amount, isFakeTier and
 * compositeId stay writable from outside.
 */
package novi.norbevel.library.sportsbook.internal.models.events

import com.google.gson.annotations.SerializedName
import novi.norbevel.library.account.models.PriceChangeStatus
import novi.norbevel.library.sportsbook.internal.models.TierFactor

/**
 * One selection on the bet slip with its stake, price, rejection and tax tiers.
 */
class BetSlipItem {
    val id: String? = null
    /**
     * amount is a var so the stake can change after parsing; because it takes part in equals, a
     * changed stake makes the item unequal to its earlier copy.
     */
    var amount: Double? = 0.0
    val price: Double? = 0.0
    val priceText: String = ""
    val maxBetReturns: Double? = null
    val freeBetAmount: Double? = null

    /**
     * Stays -1 when absent, and handleCompositeId then gives, for example, "e-1-42" for instance
     * "42".
     */
    val betContextId: Int = -1
    val betContextTypeSysname: String? = null
    val betInstanceId: String? = null
    val betContextCaption: String? = ""
    val betTypeCaption: String? = ""
    val outcomeCaption: String? = ""
    val competitionContextSysname: String? = ""
    val marketId: Int? = null
    val marketInstanceId: Int? = null

    val isLive: Boolean? = false
    val isBanker: Boolean? = false
    val isSelected: Boolean? = true
    val isSuspended: Boolean? = false
    val isBetBuilder: Boolean? = null

    /**
     * Written only by Gson, because the setters are private and nothing in this class assigns
     * them.
     */
    var rejection: BetSlipItemRejection? = null
        private set
    var rejectionMessage: String? = null
        private set

    var winningsTaxTiers: List<TierFactor>? = null
        private set
    var returnsTaxTiers: List<TierFactor>? = null
        private set
    var taxBonusTiers: List<TierFactor>? = null
        private set
    var isFakeTier = false

    /**
     * Raw code mapped by priceChange: 0 lower, 1 higher, anything else none.
     */
    @SerializedName("priceChange")
    private val priceChangeCode: Int? = null

    /**
     * Picks the first status whose code equals priceChangeCode. Statuses with a null code never
     * match, so a null priceChangeCode also ends at None.
     */
    val priceChange: PriceChangeStatus
        get() = PriceChangeStatus.values().firstOrNull {
            it.priceChangeStatus != null && it.priceChangeStatus == priceChangeCode
        } ?: PriceChangeStatus.None

    /**
     * Starts as an empty string and holds a real id only once handleCompositeId has run.
     */
    var compositeId: String? = ""

    /**
     * Competition contexts take the "c" prefix and every other context "e", as the market views
     * build it: context 7 and instance "42" give "e7-42".
     */
    fun handleCompositeId() {
        // Only the exact upper-case "COMPETITION" gives "c"; null and every other value give "e".
        val prefix = if (betContextTypeSysname == "COMPETITION") "c" else "e"
        compositeId = prefix + betContextId + "-" + betInstanceId
    }

    /**
     * Tiers and isFakeTier are left out, so items that differ only in those compare equal.
     */
    override fun equals(other: Any?): Boolean {
        // The same instance is equal at once, without comparing any fields.
        if (this === other) return true
        if (other !is BetSlipItem) return false
        // Nullable fields compare with null-aware equality, so two items with a null in the same
        // field match on that field.
        return id == other.id && amount == other.amount && price == other.price &&
            priceText == other.priceText && compositeId == other.compositeId &&
            rejection == other.rejection && rejectionMessage == other.rejectionMessage &&
            isSelected == other.isSelected && isBanker == other.isBanker &&
            isSuspended == other.isSuspended && priceChangeCode == other.priceChangeCode &&
            freeBetAmount == other.freeBetAmount && maxBetReturns == other.maxBetReturns
    }

    /**
     * Uses the same fields as equals, so equal items always share a hash.
     */
    override fun hashCode(): Int {
        // Follows the usual multiply-by-31 chain, with each null field contributing 0.
        var result = id?.hashCode() ?: 0
        result = 31 * result + (amount?.hashCode() ?: 0)
        result = 31 * result + (price?.hashCode() ?: 0)
        result = 31 * result + priceText.hashCode()
        result = 31 * result + (compositeId?.hashCode() ?: 0)
        result = 31 * result + (rejection?.hashCode() ?: 0)
        result = 31 * result + (rejectionMessage?.hashCode() ?: 0)
        result = 31 * result + (isSelected?.hashCode() ?: 0)
        result = 31 * result + (isBanker?.hashCode() ?: 0)
        result = 31 * result + (isSuspended?.hashCode() ?: 0)
        // priceChangeCode adds its int value directly, so code 1 adds 1 and null adds 0.
        result = 31 * result + (priceChangeCode ?: 0)
        result = 31 * result + (freeBetAmount?.hashCode() ?: 0)
        result = 31 * result + (maxBetReturns?.hashCode() ?: 0)
        return result
    }
}
