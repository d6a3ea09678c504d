/*
 * Renders a game clock from an IGameTimeTextViewModel, ticking a "{time}" template only while play
 * runs and otherwise freezing it or showing a phase caption or the raw template. bind records the
 * model and background flag, keeps the template in the tag and picks a state. startGame subscribes
 * to TimerManager.timerGames on the main thread, and each tick re-renders through updateText,
 * handleTime and handleStoppageTime. attach repeats the last bind.
 */
package norbevel.novi.sportsbook.ui.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.managers.ErrorTracker
import norbevel.novi.sportsbook.managers.TimerManager
import norbevel.novi.sportsbook.utils.extensions.colorizeStoppageTime
import norbevel.novi.sportsbook.utils.extensions.weakSelf
import java.lang.ref.WeakReference
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers

class GameTimeTextViewBinders : AppCompatTextView {
    private var game: IGameTimeTextViewModel? = null
    /**
     * Null or true lets bind set the background; only false skips it. Stored so attach rebinds
     * with the same choice.
     */
    private var bgHandle: Boolean? = null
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
     * Rebinds with the stored model and flag, restarting the ticker if the model is still in play.
     */
    fun attach() {
        bind(game, bgHandle)
    }

    fun changeTextSize(size: Float) {
        // Each size change also sets the regular font again.
        super.setTextSize(size)
        addFont()
    }

    private fun addFont() {
        typeface = ResourcesCompat.getFont(context, R.font.open_sans_regular)
    }

    fun bind(game: IGameTimeTextViewModel?, bgHandle: Boolean? = null) {
        val ref = weakSelf()
        this.game = game
        this.bgHandle = bgHandle
        tag = game?.time
        if (game?.isLive == true) {
            val time = game.time
            if (time != null) {
                if (bgHandle != false)
                    handleBackground(time, ref)
                // Flags are compared with == true or == false, so a null flag fails every check.
                // For example, a null isInPlayPaused stops ticking and falls through to the raw
                // template unless isInterrupted is true.
                if (game.isInPlay == true && game.isInPlayPaused == false && game.isInterrupted == false &&
                    time.contains("{time}")
                ) {
                    startGame(ref)
                } else if (game.isInterrupted == true) {
                    timeDisposable?.unsubscribe()
                    updateText(ref, game)
                } else if (game.isInPlayPaused == true) {
                    timeDisposable?.unsubscribe()
                    // A paused game substitutes the elapsed string straight into its template,
                    // with no elapsed date check and no stoppage colouring.
                    text = game.time?.replace("{time}", game.getElapsedAsString())
                } else {
                    timeDisposable?.unsubscribe()
                    text = time
                }
            } else {
                timeDisposable?.unsubscribe()
                text = game.time
            }
        } else {
            timeDisposable?.unsubscribe()
            text = game?.time
        }
    }

    private fun updateText(ref: WeakReference<GameTimeTextViewBinders>, game: IGameTimeTextViewModel?) {
        game?.run {
            // Before any elapsed time exists, the phase caption replaces the clock.
            if (elapsedDate < 1) {
                text = phaseCaption
                return@run
            }

            val tag = tag as? String ?: return@run

            handleTime(this, ref).invoke(tag)
        }
    }

    private fun startGame(ref: WeakReference<GameTimeTextViewBinders>) {
        updateText(ref, game)

        game?.run {
            if (isLive == false) {
                timeDisposable?.unsubscribe()
            }
        }

        // Only one subscription is kept, and the tick lambda reads the game field, so a running
        // ticker follows later binds.
        if (timeDisposable == null || timeDisposable?.isUnsubscribed == true) {
            timeDisposable?.unsubscribe()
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

    private fun handleTime(
        data: IGameTimeTextViewModel,
        ref: WeakReference<GameTimeTextViewBinders>
    ): (String) -> Unit {
        return { tag ->
            if (tag.contains("{time}") && data.elapsedDate > 0) {
                val result = tag.replace("{time}", data.getElapsedAsString())
                handleStoppageTime(data, ref).invoke(result)
            } else if (tag.contains("{time}")) {
                text = data.phaseCaption
            } else {
                text = tag
            }
        }
    }

    private fun handleStoppageTime(
        data: IGameTimeTextViewModel,
        ref: WeakReference<GameTimeTextViewBinders>
    ): (String) -> Unit {
        return { result ->
            if (!data.stoppageTime.isNullOrEmpty()) {
                if (ref.get()?.context != null) {
                    ref.get()?.colorizeStoppageTime(
                        result,
                        data.stoppageTime.orEmpty(),
                        data.stoppageMatchColor
                    )
                }
            } else {
                ref.get()?.text = result
            }
        }
    }

    private fun handleBackground(value: String, ref: WeakReference<GameTimeTextViewBinders>) {
        if (value.isEmpty()) {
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
    }
}
