package novi.norbevel.library.sportsbook.internal.models

/**
 * A navigation menu: the sports of a content group, in the order shown.
 */
data class NavigationMenuModel(
    val items: List<NavigationMenuItemModel> = emptyList()
)
