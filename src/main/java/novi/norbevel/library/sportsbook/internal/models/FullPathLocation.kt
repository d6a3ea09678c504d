package novi.norbevel.library.sportsbook.internal.models

/**
 * The whole location path of an event, one item per level.
 */
data class FullPathLocation(
    val locationPathItems: List<LocationPathItems>? = null
)
