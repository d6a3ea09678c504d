/*
 * Top-level wrapper for the promotion menu list; the list itself may be null.
 */
package novi.norbevel.library.sportsbook.response

data class PromotionsResponse(
    val promoMenuItems: List<PromotionMenuItem>?
)
