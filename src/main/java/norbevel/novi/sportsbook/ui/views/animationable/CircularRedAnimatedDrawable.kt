/*
 * Draws a circular spinner arc whose start and length keep changing. The angle animator turns a
 * global angle from 0 to 360 degrees every 2 s and redraws the host view. The sweep animator grows
 * a value from 0 to 260 degrees every 700 ms. Each time the sweep animator repeats, the arc
 * switches between growing and shrinking and may move the offset. `draw` combines the three angle
 * fields through `angles`. `start` and `stop` guard on `mRunning`, so repeated calls do nothing.
 */
package norbevel.novi.sportsbook.ui.views.animationable

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator

import androidx.core.content.ContextCompat

import norbevel.novi.sportsbook.R

open class CircularRedAnimatedDrawable(
    private val mAnimatedView: View?,
    private val mBorderWidth: Float = 0f,
    arcColorRes: Int = R.color.colorDeepPink
) : AnimatedDrawble() {
    private val ANGLE_INTERPOLATOR = LinearInterpolator()
    private val SWEEP_INTERPOLATOR = DecelerateInterpolator()

    private val ANGLE_ANIMATOR_DURATION = 2000L
    private val SWEEP_ANIMATOR_DURATION = 700L

    /**
     * The shortest arc ever drawn. The sweep animator's range is 360 minus twice this value.
     */
    private val MIN_SWEEP_ANGLE = 50f

    private val fBounds = RectF()
    private val mPaint: Paint = Paint()

    private var mCurrentGlobalAngleOffset: Float = 0.toFloat()
    private var mCurrentGlobalAngle: Float = 0.toFloat()
    private var mCurrentSweepAngle: Float = 0.toFloat()

    private var mModeAppearing: Boolean = false

    private var mValueAnimatorAngle: ValueAnimator? = null
    private var mValueAnimatorSweep: ValueAnimator? = null
    private var mRunning: Boolean = false
    private var arcColor: Int


    /**
     * Example with global angle 90, offset 0 and sweep 100. While growing, the arc starts at 90
     * and spans 150. While shrinking, it starts at 190 and spans 210. At the switch to shrinking,
     * sweep resets from 260 to 0, and the span stays 310 (260+50 and 360-0-50).
     */
    private val angles: Pair<Float, Float>
        get() = if (mModeAppearing) {
            Pair ((mCurrentGlobalAngle - mCurrentGlobalAngleOffset), mCurrentSweepAngle + MIN_SWEEP_ANGLE)
        } else {
            Pair((mCurrentGlobalAngle - mCurrentGlobalAngleOffset + mCurrentSweepAngle), 360 - mCurrentSweepAngle - MIN_SWEEP_ANGLE)
        }

    init {
        mPaint.isAntiAlias = true
        mPaint.style = Paint.Style.STROKE
        mPaint.strokeWidth = mBorderWidth
        this.arcColor = ContextCompat.getColor(mAnimatedView?.context!!, arcColorRes)
        mPaint.color = arcColor

        setupAnimations()
    }

    /**
     * `angles` is read once per frame, so the start angle and sweep come from the same field
     * values.
     */
    override fun draw(canvas: Canvas) {
        val angles = angles
        val startAngle = angles.first
        val sweepAngle = angles.second
        mPaint.let {
            canvas.drawArc(fBounds, startAngle, sweepAngle, false, it)
        }
    }

    override fun setAlpha(p0: Int) {
        mPaint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        mPaint?.colorFilter = colorFilter
    }

    override fun getOpacity(): Int {
        return PixelFormat.TRANSPARENT
    }

    override fun isRunning(): Boolean {
        return mRunning
    }

    override fun start() {
        if (isRunning) {
            return
        }

        mRunning = true

        mValueAnimatorAngle?.start()
        mValueAnimatorSweep?.start()
    }

    override fun stop() {
        if (!isRunning) {
            return
        }

        mRunning = false

        mValueAnimatorAngle?.cancel()
        mValueAnimatorSweep?.cancel()
    }

    private fun setupAnimations() {
        // The linear full turn makes the whole arc rotate steadily, independent of the sweep
        // cycle.
        mValueAnimatorAngle = ValueAnimator.ofFloat(0f, 360f)
        mValueAnimatorAngle?.interpolator = ANGLE_INTERPOLATOR
        mValueAnimatorAngle?.duration = ANGLE_ANIMATOR_DURATION
        mValueAnimatorAngle?.repeatCount = ValueAnimator.INFINITE
        mValueAnimatorAngle?.addUpdateListener { animation ->
            mCurrentGlobalAngle = animation.animatedValue as Float
            mAnimatedView?.invalidate()
        }

        // One pass runs from 0 to 260. The arc grows from 50 to 310 degrees while appearing, or
        // shrinks from 310 to 50 while disappearing.
        mValueAnimatorSweep = ValueAnimator.ofFloat(0f, 360f - 2 * MIN_SWEEP_ANGLE)
        mValueAnimatorSweep?.interpolator = SWEEP_INTERPOLATOR
        mValueAnimatorSweep?.duration = SWEEP_ANIMATOR_DURATION
        mValueAnimatorSweep?.repeatCount = ValueAnimator.INFINITE
        mValueAnimatorSweep?.addUpdateListener { animation ->
            mCurrentSweepAngle = animation.animatedValue as Float

            if (mCurrentSweepAngle < 5f) {
                invalidateSelf()
            }
        }
        mValueAnimatorSweep?.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationRepeat(animation: Animator) {
                // Each repeat alternates the two modes, so one grow and one shrink take 1400 ms
                // together.
                mModeAppearing = !mModeAppearing

                if (mModeAppearing) {
                    // Entering appearing mode moves the start back by 100 degrees. After
                    // shrinking, the start was global minus offset plus 260. The new start, global
                    // minus offset minus 100, is the same angle mod 360, so the arc does not jump.
                    mCurrentGlobalAngleOffset = (mCurrentGlobalAngleOffset + MIN_SWEEP_ANGLE * 2) % 360
                }
            }
        })
    }

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)

        // The inset is half the stroke width plus half a pixel, so the stroke stays inside the
        // bounds. For example, bounds 0–100 with border 8 give 4.5–95.5.
        fBounds.left = bounds.left + mBorderWidth / 2f + .5f
        fBounds.right = bounds.right - mBorderWidth / 2f - .5f
        fBounds.top = bounds.top + mBorderWidth / 2f + .5f
        fBounds.bottom = bounds.bottom - mBorderWidth / 2f - .5f
    }

}
