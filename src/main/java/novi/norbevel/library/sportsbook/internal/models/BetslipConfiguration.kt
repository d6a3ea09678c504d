package novi.norbevel.library.sportsbook.internal.models

/**
 * Bet slip settings; maxBetItems is how many selections a slip may hold.
 */
data class BetslipConfiguration(
    val maxBetItems: Int?
)
