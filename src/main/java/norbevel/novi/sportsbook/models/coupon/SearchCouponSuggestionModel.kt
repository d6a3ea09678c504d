package norbevel.novi.sportsbook.models.coupon

/**
 * The row of search suggestions of the edit-coupon list.
 */
data class SearchCouponSuggestionModel(val suggestionList: List<SingleSuggestionModel>)
