/*
 * Wraps the free bet options list.
 */
package norbevel.novi.sportsbook.models.betslip

/**
 * The free bets the user can use on the bet slip.
 */
data class BetSlipFreeBetHeader(private val freeBetOptions: ArrayList<FreeBetOption>) {
    /**
     * Returns the stored list typed as read-only; no copy is made.
     */
    fun getFreeBetOptions(): List<FreeBetOption> = freeBetOptions
}
