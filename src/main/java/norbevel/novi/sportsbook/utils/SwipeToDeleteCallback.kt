/*
 * Base callback for deleting rows by swiping left. While a row is swiped, onChildDraw paints the
 * uncovered strip red and writes the title in it before the default drawing moves the row.
 * Subclasses decide what a finished swipe does.
 */
package norbevel.novi.sportsbook.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.sportsbook.R

/**
 * Swipe a row to the left to delete it: the uncovered area is painted red with the delete title;
 * what a completed swipe does is up to the subclass (onSwiped).
 */
abstract class SwipeToDeleteCallback(context: Context, private val deleteTitle: String) :
    ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {

    /**
     * Colors and text size are resolved once from the context at construction.
     */
    private val backgroundPaint = Paint().apply { color = ContextCompat.getColor(context, R.color.red) }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.white)
        // Example: scaledDensity 3.0 turns 14 sp into 42 px, following the user's font scale.
        textSize = context.resources.displayMetrics.scaledDensity * TEXT_SIZE_SP
        // Right alignment makes the x in drawText the text's right edge.
        textAlign = Paint.Align.RIGHT
    }

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean = false

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        val item = viewHolder.itemView
        // Only left swipes paint; a row at rest or moved right gets no background.
        if (dX < 0) {
            // With a negative dX, the rectangle spans exactly the strip the row has uncovered.
            c.drawRect(item.right + dX, item.top.toFloat(), item.right.toFloat(), item.bottom.toFloat(), backgroundPaint)
            // Centres the text on the row: for example, ascent -30 and descent 8 put the baseline
            // 11 px below the middle.
            val textY = item.top + item.height / 2f - (textPaint.descent() + textPaint.ascent()) / 2
            // The title ends half a row height from the row's right edge.
            c.drawText(deleteTitle, item.right - item.height / 2f, textY, textPaint)
        }
        // The default drawing moves the row by dX after the strip is painted.
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }

    companion object {
        private const val TEXT_SIZE_SP = 14f
    }
}
