/*
 * Shows a banner with text from a TopPopUpModel for a timed period, optionally with an arrow that
 * expands a second line of text. Callers first pass a model to setTopPopUpModel, which copies its
 * display time, title, divider flag, click handler and arrow behavior into the views. They then
 * call show, which makes the root visible and starts a countdown that hides it when it ends. The
 * expanded state is held in isExpanded and flips on each tap of the arrow.
 */
package norbevel.novi.sportsbook.ui

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.BounceInterpolator
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.TopPopUpModel
import norbevel.novi.sportsbook.utils.extensions.semiRotateClockWise
import norbevel.novi.sportsbook.utils.extensions.semiRotateCounterClockWise
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener

import java.lang.ref.WeakReference

/**
 * Custom Reusable Top Pop UI Component
 * Features:
 * - 1. Text Info
 * - 2. Image Resource (Arrow)
 * - 3. Divider View
 * - 4. Expandable Info Text
 * - 5. Handle Click Event
 * */

@SuppressLint("ClickableViewAccessibility")
class TopPopUpView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attributeSet, defStyleAttr) {
    private val rootLayoutView: ConstraintLayout
    private val infoTextView: TextView
    private val arrowImageView: ImageView
    private val dividerImageView: View
    private val infoText: TextView

    /**
     * Starts as the default model and is replaced by setTopPopUpModel.
     */
    private var topPopUpModel = TopPopUpModel()
    private var isExpanded = false
    /**
     * Length of one showing; stays at 5000 ms until a model gives another value.
     */
    private var displayTimeInMillis: Long = 5000L
    /**
     * Held through a weak reference, so this field alone does not keep the timer alive; each call
     * to show overwrites it.
     */
    private var countDownTimer: WeakReference<CountDownTimer>? = null

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_top_popup, this, true)
        rootLayoutView = view.findViewById(R.id.rootLayout)
        infoTextView = view.findViewById(R.id.infoTextView)
        arrowImageView = view.findViewById(R.id.arrowImageView)
        dividerImageView = view.findViewById(R.id.dividerImageView)
        infoText = view.findViewById(R.id.infoText)

        // Runs against the default model, so these flags show the default state until
        // setTopPopUpModel is called.
        arrowImageView.visibility = if (topPopUpModel.hasArrowImage == true) View.VISIBLE else View.GONE
        dividerImageView.visibility = if (topPopUpModel.hasDividerView == true) View.VISIBLE else View.GONE
    }

    fun show() {
        rootLayoutView.visibility = VISIBLE
        // Ticks every second but only onFinish acts, so with the default 5000 ms the banner hides
        // after about five seconds.
        countDownTimer = WeakReference(object : CountDownTimer(displayTimeInMillis, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                //nop
            }

            override fun onFinish() {
                hide()
            }
        })

        // If the weak reference were already cleared, start would be skipped and the banner would
        // stay visible.
        countDownTimer?.get()?.start()
    }

    fun hide() {
        rootLayoutView.visibility = GONE
    }

    fun setTopPopUpModel(model: TopPopUpModel) {
        topPopUpModel = model
        // A null display time falls back to 5000 ms, while a model with 3000 hides the banner
        // after three seconds.
        this.displayTimeInMillis = topPopUpModel.displayTimeInMillis ?: 5000L
        updateInfoText()
        showDivider()
        // A click listener is attached to the root only when the model carries a handler.
        topPopUpModel.clickHandler?.let {
            rootLayoutView.setSafeOnClickListener { _ -> it() }
        }
        isExpandable(model)
    }

    private fun isExpandable(model: TopPopUpModel) {
        // The arrow is only ever made visible here and never hidden, so a later model without an
        // arrow leaves it as an earlier model set it.
        if (model.hasArrowImage == true) {
            arrowImageView.visibility = View.VISIBLE
            arrowImageView.setSafeOnClickListener {
                // When collapsed, rotate the arrow counterclockwise over 800 ms and show the extra
                // text, read from the model captured when this listener was set.
                if (!isExpanded) {
                    arrowImageView.semiRotateCounterClockWise()
                        .duration(800)
                        .interpolate(BounceInterpolator())
                        .start()
                    infoText.visibility = View.VISIBLE
                    infoText.text = model.infoText
                    isExpanded = true
                } else if (isExpanded) {
                    arrowImageView.semiRotateClockWise()
                        .duration(800)
                        .interpolate(BounceInterpolator())
                        .start()
                    infoText.visibility = View.GONE
                    isExpanded = false
                }
            }
        }
    }

    private fun updateInfoText() {
        // A spannable text, when present, takes the place of the plain title.
        if (topPopUpModel.infoTextSpannable == null) {
            infoTextView.text = topPopUpModel.infoTitle
        } else {
            infoTextView.text = topPopUpModel.infoTextSpannable
        }

        // A banner with an arrow gets a bold title, and nothing here resets the typeface for
        // models without one.
        if (topPopUpModel.hasArrowImage == true) {
            infoTextView.setTypeface(null, Typeface.BOLD)
        }
    }

    private fun showDivider() {
        // Like the arrow, the divider is only turned on here and never turned off.
        if (topPopUpModel.hasDividerView == true) {
            dividerImageView.visibility = View.VISIBLE
        }
    }
}
