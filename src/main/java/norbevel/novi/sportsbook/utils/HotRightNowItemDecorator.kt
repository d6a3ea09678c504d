/*
 * Item decoration that splits the gap between carousel cards evenly, half on each side of every
 * inner edge.
 */
package norbevel.novi.sportsbook.utils

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spaces the cards of the hot-right-now carousel [lineWidth] pixels apart. The first and last card
 * get no outer space: the recycler's side [padding], set by the holder together with this
 * decoration, already frames them and lets the neighbouring card show at the edge.
 */
class HotRightNowItemDecorator(
    private val padding: Int,
    private val lineWidth: Float
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val lastPosition = (parent.adapter?.itemCount ?: 0) - 1
        // Example: lineWidth 17 gives halfLine 8, so two neighbouring cards end up 16 pixels apart
        // after truncation.
        val halfLine = (lineWidth / 2).toInt()
        outRect.left = if (position == 0) 0 else halfLine
        // The last position is taken from the adapter's current count, so appending items moves
        // the outer edge to the new last card.
        outRect.right = if (position == lastPosition) 0 else halfLine
    }
}
