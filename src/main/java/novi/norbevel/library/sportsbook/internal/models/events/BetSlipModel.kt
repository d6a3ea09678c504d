/*
 * Holds a bet slip response read from JSON by Gson, with several fields kept as raw integer codes
 * that getter methods turn into enums. Field initializers act as defaults for keys the JSON omits,
 * and private setters keep the selections, free bets, errors and message name read-only outside
 * the class. equals compares only mode, selections and retryDelay, while hashCode mixes in many
 * more fields. calcCompositeId only has an effect once selections are present, because it walks
 * their items.
 */
package novi.norbevel.library.sportsbook.internal.models.events

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

import novi.norbevel.library.account.models.BetSlipOddChange

class BetSlipModel {

    /*
    * Mode Pseudo Enum:
    *
    * 1 - Empty
    * 2 - Input
    * 3 - Receipt
    * 4 - Delayed
    * 5 - Error
    * 6 - BetReferral
    */
    val mode = 1
    val message: String? = ""
    var selections: BetSlipSelections? = null
        private set
    var freeBet: BetSlipFreeBetModel? = null
        private set
    var freeBets: List<BetSlipFreeBetModel>? = null
        private set

    /*
    * 1 - High
    * 2 - Any
    * 3 - None
    */
    private var acceptOddsChange: Int? = null

    /**
     * Maps the stored preference code: 1 gives High, 2 gives Any, and 3, null or any other code
     * give None.
     */
    fun getChangedOdds(): BetSlipOddChange {
        return when (acceptOddsChange) {
            1 -> BetSlipOddChange.High
            2 -> BetSlipOddChange.Any
            else -> BetSlipOddChange.None
        }
    }

    val changesDetected: Boolean? = false
    private val userBalance: Double? = 0.0

    var newFunds: Double = 0.0
        private set
    var newWithdrawableFunds: Double = 0.0
        private set

    private var isSubmitVisible: Boolean? = changesDetected
    private var isAcceptChangesVisible: Boolean? = isSubmitVisible

    /*
    * 0 - NoError
    * 1 - NotEnoughFunds
    * 2 - RejectedBets
    * 3 - LossLimitBreach
    * 4 - Other
    */
    @SerializedName("errorType")
    private val errorTypeCode: Int? = 0
    /**
     * Codes 0 to 4 map directly; null or an out-of-range code such as 9 also reads as Other, so
     * the result is never null.
     */
    fun getError(): BetSlipErrorType {
        return when (errorTypeCode) {
            0 -> BetSlipErrorType.NoError
            1 -> BetSlipErrorType.NotEnoughFunds
            2 -> BetSlipErrorType.RejectedBets
            3 -> BetSlipErrorType.LossLimitBreach
            4 -> BetSlipErrorType.Other
            else -> BetSlipErrorType.Other
        }
    }

    val keepSelections: Boolean? = isAcceptChangesVisible
    val isReferralPending: Boolean? = keepSelections
    val retryDelay: String? = ""
    val expectedDelay: String? = ""
    val timeLeft: String? = ""
    var betSlipErrors: List<BetSlipErrorModel>? = null
        private set
    /**
     * Kept as a raw Gson JsonObject rather than a typed map, and it starts empty rather than null.
     */
    val itemKeyTicketIdMap = JsonObject()
    var messageSysname: String? = null
        private set

    override fun equals(other: Any?): Boolean {
        return other is BetSlipModel
                && this.mode == other.mode
                && this.selections == other.selections
                && this.retryDelay == other.retryDelay
    }

    /**
     * Folds the fields in with the multiply-by-31 pattern; a null nullable field adds 0, and
     * errorTypeCode adds its own integer value.
     */
    override fun hashCode(): Int {
        var result = mode
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + (selections?.hashCode() ?: 0)
        result = 31 * result + (freeBet?.hashCode() ?: 0)
        result = 31 * result + (changesDetected?.hashCode() ?: 0)
        result = 31 * result + (userBalance?.hashCode() ?: 0)
        result = 31 * result + (isSubmitVisible?.hashCode() ?: 0)
        result = 31 * result + (isAcceptChangesVisible?.hashCode() ?: 0)
        result = 31 * result + (errorTypeCode ?: 0)
        result = 31 * result + (keepSelections?.hashCode() ?: 0)
        result = 31 * result + (isReferralPending?.hashCode() ?: 0)
        result = 31 * result + (retryDelay?.hashCode() ?: 0)
        result = 31 * result + (expectedDelay?.hashCode() ?: 0)
        result = 31 * result + (timeLeft?.hashCode() ?: 0)
        result = 31 * result + (newFunds.hashCode() ?: 0)
        result = 31 * result + (newWithdrawableFunds.hashCode() ?: 0)
        return result
    }

    /**
     * Asks each selection item to derive its composite id; it does nothing when selections or its
     * items are null.
     */
    fun calcCompositeId() {
        selections?.items?.forEach {
            it.handleCompositeId()
        }
    }
}
