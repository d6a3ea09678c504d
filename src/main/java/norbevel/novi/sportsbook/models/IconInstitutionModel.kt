package norbevel.novi.sportsbook.models

import androidx.annotation.DrawableRes

/**
 * The logo of one institution on the charity gift screen.
 */
data class IconInstitutionModel(@DrawableRes val icon: Int)
