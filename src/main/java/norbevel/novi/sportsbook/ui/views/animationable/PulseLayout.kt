/*
 * Shows a circle that pulses outward from the centre behind a `RelativeLayout`'s children.
 * Construction reads the styleable attributes, builds a `Paint`, adds a centred, hidden
 * `RippleView` and prepares an `AnimatorSet`. The set grows the circle's radius from start to end
 * while fading its alpha from 1 to 0, and both repeat without end. In edit mode, none of this
 * setup runs. `startPulse` and `stopPulse` show or hide the circle and run or end the set, and
 * `isAnimating` makes repeated calls do nothing.
 */
package norbevel.novi.sportsbook.ui.views.animationable

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.util.Property
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat

import norbevel.novi.sportsbook.R

class PulseLayout : RelativeLayout {
    private val defaultDuration = 2000

    private lateinit var animatorSet: AnimatorSet
    private var isAnimating: Boolean = false
    private lateinit var paint: Paint
    private lateinit var rippleView: RippleView

    constructor(context: Context) : super(context) {
        initialize(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initialize(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initialize(context, attrs)
    }


    private fun initialize(context: Context?, attrs: AttributeSet? = null) {
        if (!isInEditMode)
            context?.let {

                // Fallbacks: the colour defaults to `colorPrimary`, the stroke to 4, the duration
                // to `defaultDuration`, and the style to `FILL` when no string is given.
                val array = context.obtainStyledAttributes(attrs, R.styleable.PulseLayout)

                val color: Int = array.getColor(2, ContextCompat.getColor(it, R.color.colorPrimary))

                val startRadius: Float = array.getDimension(4, measuredWidth.toFloat())
                val endRadius: Float = array.getDimension(1, (measuredWidth * 2).toFloat())
                val strokesWidth: Float = array.getDimension(5, 4f)

                val duration: Int = array.getInteger(0, defaultDuration)
                val rippleType: String = array.getString(3) ?: RippleType.FILL.value

                // Order matters: the ripple view needs the finished paint, and the animator
                // targets the ripple view.
                initPaint(color, rippleType, strokesWidth)
                initRippleView(startRadius, endRadius, strokesWidth)
                initAnimator(startRadius, endRadius, duration)

                array.recycle()
            }
    }

    private fun initPaint(color: Int, rippleType: String, strokesWidth: Float) {
        paint = Paint()

        paint.color = color
        paint.isAntiAlias = true

        // A style string other than "0" or "1" leaves the paint at its default style and stroke
        // width.
        if (rippleType == RippleType.FILL.value) {
            paint.style = Paint.Style.FILL
            paint.strokeWidth = 0f
        } else if (rippleType == RippleType.STROKE.value) {
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = strokesWidth
        }
    }


    private fun initRippleView(startRadius: Float, endRadius: Float, strokesWidth: Float) {
        rippleView = RippleView(context, paint, startRadius)
        // The square side fits the largest circle plus its stroke. For example, end radius 40 and
        // stroke 4 give 88 px.
        val size = ((endRadius + strokesWidth) * 2).toInt()

        val layoutParams = LayoutParams(size, size)
        // -1 is `RelativeLayout.TRUE`, so the ripple is centred over the layout.
        layoutParams.addRule(CENTER_IN_PARENT, -1)

        addView(rippleView, layoutParams)
        rippleView.visibility = View.INVISIBLE
    }

    private fun initAnimator(startRadius: Float, endRadius: Float, duration: Int) {
        animatorSet = AnimatorSet()
        // The typed `RADIUS` property drives `setRadius`, which invalidates the view on each
        // frame. The alpha animator instead sets `View` alpha by property name.
        val scaleAnimator = ObjectAnimator.ofFloat(rippleView, RippleView.RADIUS, startRadius, endRadius)
        scaleAnimator.repeatCount = ObjectAnimator.INFINITE

        val alphaAnimator = ObjectAnimator.ofFloat(rippleView, "alpha", 1f, 0f)
        alphaAnimator.repeatCount = ObjectAnimator.INFINITE

        // The duration and interpolator are set on the set, so both animators share the same
        // timing and the circle fades as it grows.
        animatorSet.duration = duration.toLong()
        animatorSet.interpolator = AccelerateDecelerateInterpolator()
        animatorSet.playTogether(scaleAnimator, alphaAnimator)
    }

    fun startPulse() {
        if (isAnimating)
            return

        rippleView.visibility = View.VISIBLE
        animatorSet.start()

        isAnimating = true
    }

    fun stopPulse() {
        if (!isAnimating)
            return

        // The set is ended before the view is hidden, so no further frames update a hidden ripple.
        animatorSet.end()
        rippleView.visibility = View.INVISIBLE

        isAnimating = false
    }

    private class RippleView(context: Context, private val paint: Paint, radius: Float) : View(context) {

        private var radius: Float = 0f

        companion object {
            /**
             * Passed to `ObjectAnimator` to read and write the private radius through `setRadius`.
             */
            val RADIUS = object : Property<RippleView, Float>(Float::class.java, "radius") {
                override fun get(view: RippleView): Float = view.radius
                override fun set(view: RippleView, value: Float) = view.setRadius(value)
            }
        }

        init {
            setRadius(radius)
        }

        private fun setRadius(value: Float) {
            radius = value
            invalidate()
        }

        /**
         * Drawn at the view's centre. Because the view is sized from the end radius and stroke,
         * the circle stays inside the view.
         */
        override fun onDraw(canvas: Canvas?) {
            val dx = width / 2f
            val dy = height / 2f

            canvas?.drawCircle(dx, dy, radius, paint)
        }
    }

    /**
     * These are compared with the attribute's string value, so the XML must supply "0" or "1".
     */
    private enum class RippleType(val value: String) {
        FILL("0"), STROKE("1")
    }
}
