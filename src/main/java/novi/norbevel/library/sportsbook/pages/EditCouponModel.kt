/*
 * Contract for edit-coupon market views: a time span and composite id computation.
 */
package novi.norbevel.library.sportsbook.pages

/**
 * A market view shown on the edit coupon page; timeSpan is the period text shown with it.
 */
interface EditCouponModel {
    val timeSpan: String

    fun calcCompositeId()
}
