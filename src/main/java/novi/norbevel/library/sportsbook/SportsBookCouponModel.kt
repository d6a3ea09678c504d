/*
 * Implemented by coupon event types so they can be sorted by a single start-time key.
 */
package novi.norbevel.library.sportsbook

/**
 * An event shown in a coupon; getTime is its start time in milliseconds, used to sort the events.
 */
interface SportsBookCouponModel {
    fun getTime(): Long
}
