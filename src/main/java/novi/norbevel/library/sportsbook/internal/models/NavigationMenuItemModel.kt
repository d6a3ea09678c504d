package novi.norbevel.library.sportsbook.internal.models

/**
 * One sport of a navigation menu; tags may hold "NEW".
 */
data class NavigationMenuItemModel(
    val marketViewGroupId: Int? = null,
    val sysname: String? = null,
    val caption: String = "",
    val imageId: Int? = null,
    val tags: List<String>? = null
)
