/*
 * Drop-down state for the multiples section: the expanded flag picks an arrow rotation and a
 * spacing dimension resource.
 */
package norbevel.novi.sportsbook.models.betslip

import norbevel.novi.sportsbook.R

data class BetSlipMultiplesDropDown(
    val isExpanded: Boolean,
    val size: Int
) {

    fun getRotation(): Float {
        // 360 looks the same as 0 degrees, so collapsed is turned 180 from expanded.
        return if(isExpanded){ 360f } else { 180f }
    }

    fun getSpace(): Int {
        return if(!isExpanded){R.dimen.space_minimum}else {R.dimen.space_small}
    }
}
