/*
 * Layout variants for a filter item, from daily coupon to text-only or image-only.
 */
package norbevel.novi.sportsbook.ui.views

enum class FilterType {
    DAILY_COUPON,

    HORIZONTAL,

    VERTICAL,

    ONLY_TEXT,

    ONLY_IMAGE
}
