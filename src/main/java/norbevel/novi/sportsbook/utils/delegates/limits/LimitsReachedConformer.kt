/*
 * Callbacks for showing limit-reached, time-reached and system-logout messages.
 */
package norbevel.novi.sportsbook.utils.delegates.limits

interface LimitsReachedConformer {
    fun showStopLossLimit()
    fun showDepositLimit()
    fun showTimeLimit()
    fun showSystemLogoutMessage()
    fun showTimeReached()
}
