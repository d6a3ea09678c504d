package norbevel.novi.sportsbook.models

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import norbevel.novi.sportsbook.R

/**
 * The full-page loading state: the logo to show and the background colour behind it.
 */
data class LoadingModel(
    @DrawableRes val iconRes: Int = R.drawable.ic_logo_toolbar_n_dark,
    @ColorRes val colorRes: Int = R.color.colorWhite
)
