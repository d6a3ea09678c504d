/*
 * Lists the reasons a bet placement can be rejected; BetSlipItemRejection maps its numeric codes
 * onto these constants.
 */
package novi.norbevel.library.sportsbook.internal.models.events

enum class BetPlacementRejectionType {
    BetNotFound, PriceDoesNotMatch, BetAmountLimit, MaxWinLimit, MarketLiabilityLimit, UserDefinedLimit, Other, MinimumCost, MinimumAmount, ReferralRejected, PriceDoesNotAllowed, Suspended
}
