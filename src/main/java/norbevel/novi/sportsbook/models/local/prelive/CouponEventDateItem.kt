/*
 * Holds an event start date and derives colors at construction: special leagues get a transparent
 * background and white text.
 */
package norbevel.novi.sportsbook.models.local.prelive

import norbevel.novi.sportsbook.R

data class CouponEventDateItem(val startingDate: String, val isSpecialLeague: Boolean) {
    val backgroundColor: Int =
       if(!isSpecialLeague) R.color.colorWhite
        else R.color.transparent

    val textColor: Int =
        if(!isSpecialLeague) R.color.colorPrimaryGreyDark
        else R.color.colorWhite
}
