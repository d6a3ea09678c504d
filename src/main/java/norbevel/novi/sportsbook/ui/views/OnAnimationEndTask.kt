/*
 * Suspending helper run after an error view's appear animation, which waits and then asks that
 * view to animate out.
 */
package norbevel.novi.sportsbook.ui.views

import kotlinx.coroutines.delay

/**
 * How long the error stays on screen once it has slid in.
 */
private const val ERROR_VISIBLE_TIME = 3000L

/**
 * Keeps the error on screen for ERROR_VISIBLE_TIME after its appear animation ends, then starts
 * its remove animation. The removal itself is posted to the main thread by the view.
 */
suspend fun onAnimationEndTask(errorView: BetSlipErrorView) {
    // delay can be cancelled, and a cancelled wait never reaches startRemoveAnimation, so the
    // error stays until something else removes it.
    delay(ERROR_VISIBLE_TIME)
    errorView.startRemoveAnimation()
}
