/*
 * Three-valued selection state, with PARTIAL between SELECTED and UNSELECTED.
 */
package norbevel.novi.sportsbook.ui.views

enum class CouponSelectionState{
    SELECTED,PARTIAL,UNSELECTED
}
