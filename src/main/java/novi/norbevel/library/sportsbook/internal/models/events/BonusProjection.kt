package novi.norbevel.library.sportsbook.internal.models.events

/**
 * Accumulator boost the slip would get: the factor and the minimum price text it needs.
 */
data class BonusProjection(
    val bonusFactor: Double? = null,
    val minimumPriceText: String? = null
)
