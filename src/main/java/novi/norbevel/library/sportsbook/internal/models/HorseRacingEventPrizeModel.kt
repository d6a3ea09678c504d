package novi.norbevel.library.sportsbook.internal.models

/**
 * One prize of a horse race, by finishing position.
 */
data class HorseRacingEventPrizeModel(
    val position: Int? = null,
    val amount: Double? = null
)
