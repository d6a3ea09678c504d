/*
 * Models one bet in the user's bet history: money totals, a numeric settle code, a placement date
 * and its selections in betDefinitions. getSettleStatus decodes settleStatus on each call. The two
 * date helpers format placementDate for a given locale through CommonUtils. Two items count as
 * equal when their ids match, whatever their other fields hold.
 */
package novi.norbevel.library.sportsbook.internal.models.bets

import java.util.Date
import java.util.Locale

import novi.norbevel.library.sportsbook.SportBookUserBetModel
import novi.norbevel.library.sportsbook.utils.CommonUtils

class UserBetHistoryItem : SportBookUserBetModel {
    @JvmField val id: Int = -1
    @JvmField val amount: Double? = 0.0
    /**
     * Each money field in this chain starts from the initial value of the one above it, so all
     * hold 0.0 at construction; parsed values then replace them one by one.
     */
    @JvmField val cost: Double? = amount
    @JvmField val betCostDiscount: Double? = cost
    @JvmField val withholdingTax: Double? = betCostDiscount
    @JvmField val possibleBetReturns: Double? = withholdingTax
    @JvmField val betReturns: Double? = possibleBetReturns
    @JvmField val cashoutWithholdingTax: Double? = betReturns
    @JvmField val netBetReturns: Double? = cashoutWithholdingTax
    @JvmField val netCashoutReturns: Double? = netBetReturns
    private val settleStatus = -1
    @JvmField var cashoutDate: String? = null
    @JvmField val userBetTypeId: Int? = -1
    @JvmField val userBetType = ""
    @JvmField val userBetTypeCaption = ""
    private val oddsRepresentation: Int? = 0
    @JvmField val betDefinitions = emptyList<UserBetHistoryItemDetail>()
    @JvmField var isBetBuilder: Boolean? = null
    @JvmField val combinedSubtype: String? = null
    @JvmField var placementDate: Date? = null

    @JvmField var cashoutAmount: Double? = null
    @JvmField var cashoutReturns = 0.0
    /**
     * Like the chain above, these three start from cashoutReturns' initial 0.0 rather than from
     * any later value.
     */
    @JvmField val cashoutTaxBonus: Double? = cashoutReturns
    @JvmField val overriddenTotalPrice: Double? = cashoutTaxBonus
    @JvmField val taxBonus: Double? = overriddenTotalPrice
    @JvmField var overriddenTotalPriceText: String? = null
    @JvmField var userBetAutoCashoutDetail: UserBetAutoCashoutDetail? = null

    /**
     * Codes 0 to 5, 100 and 101 map to statuses. Anything else, including the default -1, gives
     * null, so callers must handle a null status.
     */
    fun getSettleStatus(): UserBetSettleStatus? {
        return when (settleStatus) {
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
    }

    /**
     * placementDate may be null and is passed unchanged to getDateForm; getPlacementTime below
     * differs only in using TIME_FORMAT.
     */
    fun getPlacementDate(locale: Locale): String {
        return CommonUtils.getDateForm(CommonUtils.DATE_FORMAT_2, locale, placementDate)
    }

    fun getPlacementTime(locale: Locale): String {
        return CommonUtils.getDateForm(CommonUtils.TIME_FORMAT, locale, placementDate)
    }

    /**
     * Only id is compared, so two items that both keep the default id -1 are equal.
     */
    override fun equals(other: Any?): Boolean {
        return if (other !is UserBetHistoryItem) {
            false
        } else id == other.id
    }
}
