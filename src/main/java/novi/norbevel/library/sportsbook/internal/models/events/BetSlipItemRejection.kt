/*
 * Holds one bet slip item's rejection as raw integer codes from JSON and turns them into enums on
 * each read. Gson fills the two private codes under the names rejectionType and
 * selectedHandlingOption. The public properties map those codes through when expressions that fall
 * back to a default for any code they do not list, so a missing or unknown code never throws and
 * always yields a constant. handlingOptions and limitedBetAmount are exposed as stored.
 */
package novi.norbevel.library.sportsbook.internal.models.events

import com.google.gson.annotations.SerializedName

class BetSlipItemRejection {
    // 1 : BetNotFound
    // 2 : PriceDoesNotMatch
    // 3 : BetAmountLimit
    // 4 : MaxWinLimit
    // 5 : MarketLiabilityLimit
    // 6 : UserDefinedLimit
    // 7 : Other
    // 8 : MinimumCost
    // 9 : MinimumAmount
    // 10 : ReferralRejected
    // 11 : PriceDoesNotAllowed
    // 12 : Suspended
    @SerializedName("rejectionType")
    private val rejectionTypeCode: Int? = 1

    // 0 : Normal
    // 1 : AcceptLimited,
    // 2 : AcceptSuggested,
    // 3 : ReferAcceptLimited
    // 4 : ReferAllOrNothing,
    @SerializedName("selectedHandlingOption")
    private val selectedHandlingOptionCode: Int? = rejectionTypeCode

    /**
     * Codes 2 to 12 map one-to-one; 1, null and any unlisted value such as 0 or 13 all land on
     * BetNotFound.
     */
    val rejectionType: BetPlacementRejectionType
        get() {
            return when (rejectionTypeCode) {
                2 -> BetPlacementRejectionType.PriceDoesNotMatch
                3 -> BetPlacementRejectionType.BetAmountLimit
                4 -> BetPlacementRejectionType.MaxWinLimit
                5 -> BetPlacementRejectionType.MarketLiabilityLimit
                6 -> BetPlacementRejectionType.UserDefinedLimit
                7 -> BetPlacementRejectionType.Other
                8 -> BetPlacementRejectionType.MinimumCost
                9 -> BetPlacementRejectionType.MinimumAmount
                10 -> BetPlacementRejectionType.ReferralRejected
                11 -> BetPlacementRejectionType.PriceDoesNotAllowed
                12 -> BetPlacementRejectionType.Suspended
                else -> BetPlacementRejectionType.BetNotFound
            }
        }

    /**
     * Codes 1 to 4 map directly; 0, null and any other value such as 5 give Normal.
     */
    val selectedHandlingOption: BetRejectionHandlingOption
        get() {
            return when (selectedHandlingOptionCode) {
                1 -> BetRejectionHandlingOption.AcceptLimited
                2 -> BetRejectionHandlingOption.AcceptSuggested
                3 -> BetRejectionHandlingOption.ReferAcceptLimited
                4 -> BetRejectionHandlingOption.ReferAllOrNothing
                else -> BetRejectionHandlingOption.Normal
            }
        }

    val handlingOptions: List<BetSlipItemRejectionHandlingOption> = emptyList()
    val limitedBetAmount: Double? = 0.0
}
