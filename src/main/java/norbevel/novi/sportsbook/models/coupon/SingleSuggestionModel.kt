package norbevel.novi.sportsbook.models.coupon

/**
 * One search suggestion.
 */
data class SingleSuggestionModel(val title: String)
