/*
 * Shows a game's clock in a text view, ticking a "{time}" template while a live game runs and
 * showing fixed text otherwise. bind stores the game, keeps the raw template in the tag and
 * chooses a state. startGame renders once, then subscribes to TimerManager.timerGames, and each
 * tick on the main thread calls updateText. stop and onRecycle end the subscription.
 */
package norbevel.novi.sportsbook.ui.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.managers.ErrorTracker
import norbevel.novi.sportsbook.managers.TimerManager
import norbevel.novi.sportsbook.models.Game
import norbevel.novi.sportsbook.utils.extensions.colorizeStoppageTime
import norbevel.novi.sportsbook.utils.extensions.weakSelf
import java.lang.ref.WeakReference
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers

class GameTimeTextView : AppCompatTextView {
    /**
     * Read again on every timer tick, so a running subscription always renders the game from the
     * latest bind.
     */
    private var game: Game? = null
    private var timeDisposable: Subscription? = null

    private var latestTimeStamp: Long = 0L

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Keeps the game for later ticks. An active timer subscription is left running and reads this
     * new game on its next tick when the game still runs on a "{time}" template; otherwise it is
     * stopped.
     */
    fun bind(game: Game) {
        this.game = game
        val ref = weakSelf()
        // The raw template goes in the tag because text is overwritten with rendered values, and
        // updateText always substitutes into this tag.
        tag = game.time
        if (game.isLive) {
            val time = game.time
            if (time != null) {
                // An empty live time gets the transparent background and any other time the filled
                // one.
                if (time.isEmpty()) {
                    background = if (ref.get()?.context != null) ContextCompat.getDrawable(
                        ref.get()?.context!!,
                        R.drawable.shape_game_time_bg_transparent
                    ) else null
                } else {
                    background = if (ref.get()?.context != null) ContextCompat.getDrawable(
                        ref.get()?.context!!,
                        R.drawable.shape_game_time_bg
                    ) else null
                }

                // With no live model the game counts as running; only a live model whose
                // gameIsLive is false freezes the clock, rendering it once at its current elapsed
                // value.
                if (game.liveModel == null || game.liveModel!!.gameIsLive)
                    if (time.contains("{time}")) {
                        startGame(ref)
                    } else {
                        timeDisposable?.unsubscribe()
                        text = game.time
                    }
                else {
                    timeDisposable?.unsubscribe()
                    updateText(ref, game)
                }
            } else {
                timeDisposable?.unsubscribe()
                text = game.time
            }
        } else {
            timeDisposable?.unsubscribe()
            text = game.time
        }
    }

    private fun updateText(ref: WeakReference<GameTimeTextView>, game: Game?) {
        game?.run {
            if (liveModel == null) return@run
            // Nothing is written when there is no live model or the elapsed date is below 1, so
            // the view keeps its previous text.
            if ((liveModel?.elapsedDate ?: 0) < 1) return@run

            val tag = tag as? String ?: return@run

            if (tag.contains("{time}")) {
                liveModel?.updateElapsedTime()
                // updateElapsedTime is called before the elapsed string is read. For example, a
                // tag "2H {time}" with an elapsed string of "67:12" renders "2H 67:12".
                val result = tag.replace("{time}", liveModel?.getElapsedAsString()!!)
                // A non-empty stoppage time passes the rendered string to colorizeStoppageTime
                // instead of setting text directly.
                if (!liveModel?.stoppageTime.isNullOrEmpty()) {
                    if (ref.get()?.context != null) {
                        ref.get()?.colorizeStoppageTime(
                            result,
                            liveModel?.stoppageTime.orEmpty()
                        )
                    }
                } else {
                    ref.get()?.text = result
                }
                this.liveModel = liveModel
            } else {
                // Without a placeholder the template is ignored and only the elapsed string is
                // shown.
                ref.get()?.text = liveModel?.getElapsedAsString()
            }
        }
    }

    private fun startGame(ref: WeakReference<GameTimeTextView>) {
        // Renders at once so the clock shows before the first timer tick.
        updateText(ref, game)

        game?.run {
            if (!isLive) {
                timeDisposable?.unsubscribe()
            }
        }

        // A live subscription is reused across binds, so rebinding does not stack timers.
        if (timeDisposable == null || timeDisposable?.isUnsubscribed == true) {
            timeDisposable = TimerManager.timerGames.observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    updateText(ref, game)
                }, {
                    ErrorTracker.show(GameTimeTextView::class.java.simpleName, exception = Exception(it))
                })
        }

    }

    fun stop(): Unit? = timeDisposable?.unsubscribe()

    fun onRecycle() {
        stop()
        latestTimeStamp = System.currentTimeMillis()
    }
}
