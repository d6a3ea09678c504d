/*
 * Waits 500 ms, then closes prev, which must be a BetSlipFragment.
 */
package norbevel.novi.sportsbook.fragments

import androidx.fragment.app.Fragment
import kotlinx.coroutines.delay

suspend fun hideBetSlipJob(prev: Fragment)  {
    delay(500L)
    with(prev) {
        (prev as BetSlipFragment).closeBetSlip()
    }
}
