package novi.norbevel.library.sportsbook.internal.models.events

/**
 * The single selections of the bet slip and the multiples built from them.
 */
data class BetSlipSelections(
    val items: List<BetSlipItem> = emptyList(),
    val multiplesItems: List<BetSlipMultiplesItem> = emptyList(),
    val totalCost: Double? = null,
    val totalBonus: Double? = null,
    val totalReturns: Double? = null
)
