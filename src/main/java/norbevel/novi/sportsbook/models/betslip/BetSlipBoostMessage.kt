/*
 * Holds the icon, colour and text resource ids plus formatted values for a bet slip boost message,
 * marked stable for Compose.
 */
package norbevel.novi.sportsbook.models.betslip

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.runtime.Stable

@Stable
data class BetSlipBoostMessage(
    @DrawableRes val image: Int? = null,
    @ColorRes val color: Int,
    @StringRes val staticText: Int,
    val valueMinPrice: String?,
    val bonus: String)
