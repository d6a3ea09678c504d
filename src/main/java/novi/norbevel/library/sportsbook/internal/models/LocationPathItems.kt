package novi.norbevel.library.sportsbook.internal.models

/**
 * One level of an event's location; level names the kind, for example "Region" or "Competition".
 */
data class LocationPathItems(
    val level: String? = null,
    val caption: String? = null
)
