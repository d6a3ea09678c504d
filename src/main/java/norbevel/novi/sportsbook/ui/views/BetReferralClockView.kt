/*
 * Shows a referred bet's countdown in three child views built in code: a message, an mm:ss clock
 * and a horizontal bar, stacked vertically. Callers set the starting time with setCountDownTime
 * before calling start, because start reads countDownTime when it builds the timer. Only one
 * CountDownTimer runs at a time. It calls showTimeLeft every second, and detaching the view from
 * the window cancels it.
 */
package norbevel.novi.sportsbook.ui.views

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Count down shown while a referred bet waits for the trader: the message, the time left as
 * mm:ss and a bar that fills as the expected delay runs out.
 */
class BetReferralClockView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val messageText = TextView(context)
    private val timeText = TextView(context)
    private val progress = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal)
    /**
     * Stays 0 until setCountDownTime is called; a timer started from 0 finishes at once, showing
     * 00:00 and a full bar.
     */
    private var countDownTime = 0L
    private var timer: CountDownTimer? = null

    init {
        orientation = VERTICAL
        addView(messageText)
        addView(timeText)
        addView(progress, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    /**
     * Time left in milliseconds; the next start counts down from it.
     */
    fun setCountDownTime(timeInMillis: Long) {
        countDownTime = timeInMillis
    }

    fun setMessage(message: String) {
        messageText.text = message
    }

    /**
     * Starts counting down from the time set with setCountDownTime, replacing a running count.
     * expectedTime is the whole delay, so the bar shows how much of it has passed.
     */
    fun start(expectedTime: Long) {
        timer?.cancel()
        progress.max = expectedTime.toInt()
        // Draws the starting value at once, so the views are right before the timer's first
        // callback.
        showTimeLeft(countDownTime, expectedTime)
        timer = object : CountDownTimer(countDownTime, TICK) {
            override fun onTick(millisUntilFinished: Long) = showTimeLeft(millisUntilFinished, expectedTime)

            // The last tick can come with almost a second still left, so onFinish sets 00:00 and a
            // full bar itself.
            override fun onFinish() = showTimeLeft(0L, expectedTime)
        }.start()
    }

    override fun onDetachedFromWindow() {
        // Cancelling here stops the timer from writing to a view that is no longer shown.
        timer?.cancel()
        timer = null
        super.onDetachedFromWindow()
    }

    private fun showTimeLeft(timeLeft: Long, expectedTime: Long) {
        val minutes = TimeUnit.MILLISECONDS.toMinutes(timeLeft)
        // Example: 90500 ms gives 1 minute and 90 % 60 = 30 seconds, shown as 01:30; minutes never
        // wrap, so 3700000 ms shows 61:40.
        val seconds = TimeUnit.MILLISECONDS.toSeconds(timeLeft) % 60
        timeText.text = String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds)
        // The bar shows time already passed: with expectedTime 120000 and 90000 left it sits at
        // 30000. coerceIn keeps it in range when more time is left than expected, and throws if
        // expectedTime is negative.
        progress.progress = (expectedTime - timeLeft).coerceIn(0L, expectedTime).toInt()
    }

    private companion object {
        const val TICK = 1000L
    }
}
