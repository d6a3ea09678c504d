/*
 * Declares expand, shrink, extended-state, visibility and count-text callbacks for implementers.
 */
package norbevel.novi.sportsbook.utils.interfaces

interface CouponFabInterface {
    fun onExpand()
    fun onShrink()
    fun isExtended(): Boolean
    fun onVisibilityChanged(isVisible: Int)
    fun onTextChanged(number: Int?)
}
