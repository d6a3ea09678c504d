package novi.norbevel.library.sportsbook.internal.models

/**
 * Content group ids of the sportsbook: the sports group and the popular group.
 */
data class ContentGroupConfiguration(
    val sportsContentGroupId: Int,
    val popularContentGroupId: Int?
)
