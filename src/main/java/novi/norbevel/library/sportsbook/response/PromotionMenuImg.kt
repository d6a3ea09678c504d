/*
 * Integer image codes for promotion menu items; PromotionMenuItem keeps itemImg as a raw Int.
 */
package novi.norbevel.library.sportsbook.response

enum class PromotionMenuImg(val value: Int) {
    Nothing(0),
    New(1),
    Hot(2)
}
