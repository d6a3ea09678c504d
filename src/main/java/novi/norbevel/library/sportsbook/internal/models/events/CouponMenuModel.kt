/*
 * Holds the menu entries; items defaults to empty and admits null entries.
 */
package novi.norbevel.library.sportsbook.internal.models.events

/**
 * The coupon menu: every market view group the user can add to a coupon.
 */
class CouponMenuModel {
    val items: List<CouponMenuItemModel?> = emptyList()
}
