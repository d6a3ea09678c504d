/*
 * The first logo is always present; the second and third are null when a method shows fewer
 * brands.
 */
package norbevel.novi.sportsbook.models.account_menu.cancelWithdraw

import androidx.annotation.DrawableRes

/**
 * The logos of a payment method: one, or for card methods up to three brands side by side.
 */
data class ResIcons(
    @DrawableRes val icon: Int,
    @DrawableRes val secondIcon: Int? = null,
    @DrawableRes val thirdIcon: Int? = null
) {
    val firstIcon: Int get() = icon
}
