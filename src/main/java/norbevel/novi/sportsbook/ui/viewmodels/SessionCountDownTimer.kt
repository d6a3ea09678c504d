/*
 * Countdown with one-second ticks that ignores ticks; on finishing it refreshes the session and
 * restarts, repeating the cycle.
 */
package norbevel.novi.sportsbook.ui.viewmodels

import android.os.CountDownTimer

internal class SessionCountDownTimer(
    private val viewModel: UserViewModel,
    millisInFuture: Long
) : CountDownTimer(
    millisInFuture,
    1000
) {

    // Refreshes the session, then restarts the timer.
    override fun onFinish() {
        with(viewModel) {
            sessionController.initRequest(null)
            sessionController.fetchWithOutUpdateObserver()
            // If the holder or the timer it returns is null, no restart happens and the refresh
            // cycle stops.
            countDownTimer?.get()?.start()
        }
    }

    override fun onTick(millisUntilFinished: Long) = Unit
}
