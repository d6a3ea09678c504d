/*
 * Describes open bets as Gson reads them from the open bets response. Raw server values stay
 * private wherever the app needs a mapped form. settleStatus turns the numeric code into a
 * UserBetSettleStatus, and the cash out flags and partial availability are read through functions
 * that treat null as false.
 */
package novi.norbevel.library.sportsbook.internal.models.bets

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * One open bet with its legs, its stake and returns, and its cash out state and rules.
 */
class OpenBetItem {
    /**
     * Stays -1 when the response carries no id.
     */
    val id: Int = -1
    val betDefinitions: List<OpenBetItemDetail>? = null
    val userBetTypeCaption: String? = null
    val userBetTypeSysname: String? = null
    val isBetBuilder: Boolean? = null
    val placementDate: Date? = null
    val isPushNotificationSubscribed: Boolean = false

    val betAmount: Double? = null
    val betCost: Double? = null
    val betCostDiscount: Double? = null
    val betReturns: Double? = null
    val currentBetReturns: Float? = null
    val currentLiability: UserBetLiabilityInfo? = null
    val overriddenTotalPrice: Double? = null
    val overriddenTotalPriceText: String? = null

    /**
     * Raw status mapped by settleStatus; the default -1 maps to null.
     */
    @SerializedName("settleStatus")
    private val settleStatusCode: Int = -1

    /**
     * Codes 0 to 5 are ordinary states and 100, 101 are automatic cashouts, as for settled bets;
     * unknown codes give null.
     */
    val settleStatus: UserBetSettleStatus?
        get() = when (settleStatusCode) {
            0 -> UserBetSettleStatus.Unsettled
            1 -> UserBetSettleStatus.Settled
            2 -> UserBetSettleStatus.Cancelled
            3 -> UserBetSettleStatus.SettleOverridden
            4 -> UserBetSettleStatus.CashedOutPartial
            5 -> UserBetSettleStatus.CashedOutFull
            100 -> UserBetSettleStatus.AutoCashout
            101 -> UserBetSettleStatus.StopLossCashout
            else -> null
        }

    // Cash out
    val mode: OpenBetMode? = OpenBetMode.View
    /**
     * mode above defaults to View when the response leaves it out.
     */
    val cashoutAmount: Double? = null
    val cashoutReturns: Double = 0.0
    val cashoutNetReturns: Double? = null
    val cashoutPayoutFactor: Double = 0.0
    val cashoutPercentage: Double = 0.0
    val currentCashout: OpenBetCurrentCashout? = null
    val cashoutButtonIsEnabled: Boolean = false
    /**
     * Defaults to 0 when the item carries no delay; OpenBetsModel separately exposes the retry
     * delay of the whole response.
     */
    val cashoutRetryDelayInSeconds: Long = 0
    /**
     * Kept private and nullable, because cashouted() and cashoutable() below are the readers and
     * turn both null and false into false.
     */
    private val cashouted: Boolean? = false
    private val cashoutable: Boolean? = false

    fun cashouted(): Boolean = cashouted == true

    fun cashoutable(): Boolean = cashoutable == true

    // Partial and automatic cash out
    val partialCashoutEnabled: Boolean? = null
    val autoCashoutEnabled: Boolean? = null
    val isPartialAvailable: Boolean? = null
    val autoCashoutUpperLimit: Float? = null
    val autoCashoutLowerLimit: Float? = null
    val orderStatus: OrderStatus? = null

    /**
     * A missing value counts as not available.
     */
    @JvmName("partialAvailable")
    fun isPartialAvailable(): Boolean = isPartialAvailable == true
}

/**
 * Cash out result of an open bet; TYPE names it, for example "CashoutReceipt" or "CashoutError".
 */
class OpenBetCurrentCashout {
    /**
     * The JSON key is "type" in lower case while the Kotlin name is TYPE, so renaming this field
     * does not change what Gson reads.
     */
    @SerializedName("type")
    val TYPE: String? = null
}
