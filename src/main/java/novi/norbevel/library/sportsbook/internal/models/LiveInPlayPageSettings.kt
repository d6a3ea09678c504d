package novi.norbevel.library.sportsbook.internal.models

/**
 * Group ids of the sections of the live page.
 */
data class LiveInPlayPageSettings(
    val headlinesGroupId: Int,
    val liveEventsInPlayGroupId: Int,
    val matchZeroOddsKeyGroupId: Int
)
