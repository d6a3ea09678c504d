package com.github.rongi.rotate_layout.layout

import android.content.Context
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import kotlin.math.ceil

/**
 * Stand-in for the rotate-layout library, which is not served here.
 *
 * A FrameLayout that turns its first child by [setAngle] degrees about its centre: the child is
 * measured with width and height swapped for a quarter turn, drawn rotated, and receives touches
 * turned back into its own coordinates.
 */
class RotateLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * The angle always starts at 0, whatever the layout XML says, since the attribute set only
     * goes to FrameLayout, whereas the library reads an angle attribute from it.
     */
    private var turn = 0
    private val rotateMatrix = Matrix()
    private val inverseMatrix = Matrix()
    private val bounds = RectF()

    init {
        setWillNotDraw(false)
    }

    fun getAngle(): Int = turn

    /** Any whole number of degrees; it is kept in 0..359. */
    fun setAngle(degrees: Int) {
        val normalized = ((degrees % 360) + 360) % 360
        if (normalized != turn) {
            turn = normalized
            requestLayout()
            invalidate()
        }
    }

    private val quarterTurned get() = turn % 180 == 90

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val child = getChildAt(0) ?: return super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (quarterTurned) {
            measureChild(child, heightMeasureSpec, widthMeasureSpec)
        } else {
            measureChild(child, widthMeasureSpec, heightMeasureSpec)
        }
        bounds.set(0f, 0f, child.measuredWidth.toFloat(), child.measuredHeight.toFloat())
        rotateMatrix.setRotate(turn.toFloat(), bounds.centerX(), bounds.centerY())
        rotateMatrix.mapRect(bounds)
        setMeasuredDimension(
            resolveSize(ceil(bounds.width()).toInt() + paddingLeft + paddingRight, widthMeasureSpec),
            resolveSize(ceil(bounds.height()).toInt() + paddingTop + paddingBottom, heightMeasureSpec)
        )
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val child = getChildAt(0) ?: return
        val childLeft = (right - left - child.measuredWidth) / 2
        val childTop = (bottom - top - child.measuredHeight) / 2
        child.layout(childLeft, childTop, childLeft + child.measuredWidth, childTop + child.measuredHeight)
        rotateMatrix.setRotate(turn.toFloat(), (right - left) / 2f, (bottom - top) / 2f)
        rotateMatrix.invert(inverseMatrix)
    }

    override fun dispatchDraw(canvas: Canvas) {
        canvas.save()
        canvas.concat(rotateMatrix)
        super.dispatchDraw(canvas)
        canvas.restore()
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        val turned = MotionEvent.obtain(event)
        turned.transform(inverseMatrix)
        return try {
            super.dispatchTouchEvent(turned)
        } finally {
            turned.recycle()
        }
    }
}
