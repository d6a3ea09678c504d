/*
 * Delayed scroll step for the bet slip keyboard, run inside a coroutine.
 */
package norbevel.novi.sportsbook.fragments

import kotlinx.coroutines.delay

/**
 * Scrolls the bet slip list to the row whose keyboard was opened, after one animation length so
 * the row has grown to its expanded height. A null position (keyboard closed) leaves the list as
 * it is.
 */
suspend fun keyboardToggleJob(position: Int?, betSlipFragment: BetSlipFragment) {
    // Negative positions are skipped as well as null.
    if (position == null || position < 0) return
    delay(BetSlipFragment.ANIM_TIME)
    // If the binding was cleared during the delay, nothing scrolls.
    betSlipFragment.binding?.recyclerViewBetSlip?.smoothScrollToPosition(position)
}
