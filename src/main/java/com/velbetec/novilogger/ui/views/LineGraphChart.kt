/*
 * Keeps a growing list of points that callers add to or reset; each change redraws the view.
 * onDraw spaces the points evenly between the left and right padding. Each point is scaled against
 * the largest amount and joined into one stroked path.
 */
package com.velbetec.novilogger.ui.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat

/**
 * Draws its data points as one line across its width, scaled so the largest amount reaches the top.
 */
class LineGraphChart @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private val dataPoints = mutableListOf<DataPoint>()
    private val path = Path()
    /**
     * The stroke width is 3 dp in pixels, for example 6 px at density 2.
     */
    private val curvePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 3 * resources.displayMetrics.density
    }

    fun resetDataPoints() {
        dataPoints.clear()
        invalidate()
    }

    fun addDataPoints(data: List<DataPoint>) {
        dataPoints.addAll(data)
        invalidate()
    }

    /** Takes a colour resource. */
    fun setCurveBorderColor(color: Int) {
        curvePaint.color = ContextCompat.getColor(context, color)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (dataPoints.isEmpty()) return
        // If the maximum is 0 or less, 1 is used instead so the division never breaks.
        val max = dataPoints.maxOf { it.amount }.takeIf { it > 0f } ?: 1f
        // Half the stroke is kept free at the top and half at the bottom so the line is not
        // clipped.
        val usableHeight = height - paddingTop - paddingBottom - curvePaint.strokeWidth
        // With a single point the step is 0 and the point sits at the left padding. For example, 5
        // points over 400 px give a step of 100.
        val stepX = if (dataPoints.size > 1) (width - paddingLeft - paddingRight).toFloat() / (dataPoints.size - 1) else 0f
        path.reset()
        dataPoints.forEachIndexed { index, point ->
            val x = paddingLeft + index * stepX
            // For example, with height 200, no padding, a 6 px stroke and amount 5 of a maximum of
            // 10: usable height is 194, and y = 200 − 3 − 0.5 × 194 = 100.
            val y = height - paddingBottom - curvePaint.strokeWidth / 2 - point.amount / max * usableHeight
            // The first point starts the path and each later point extends it with a straight
            // segment.
            if (index == 0) path.moveTo(x, y) else path.lineTo(x, y)
        }
        canvas.drawPath(path, curvePaint)
    }
}
