/*
 * Extends LinearLayoutManager so that, after every layout pass and every horizontal scroll, the
 * attached children are rescaled by their distance from the centre of the list. Scaling changes
 * only how each child is drawn, not its layout bounds, so the gaps between cards stay as laid out.
 */
package norbevel.novi.sportsbook.utils.layoutmanagers

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import kotlin.math.min

/**
 * A horizontal list whose cards shrink the further they are from the middle, down to
 * MIN_SCALE at one list width away, so the card in the middle stands out.
 */
class CarouselLayoutManager(context: Context, orientation: Int, reverseLayout: Boolean) :
    LinearLayoutManager(context, orientation, reverseLayout) {

    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)
        // This runs after the children are placed, so the first frame already shows scaled cards.
        scaleChildren()
    }

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        // Scaling happens after the parent has moved the children, so the distances use the new
        // positions. The scrolled amount is returned unchanged.
        val scrolled = super.scrollHorizontallyBy(dx, recycler, state)
        scaleChildren()
        return scrolled
    }

    private fun scaleChildren() {
        val middle = width / 2f
        // While width is still 0 the division below would fail, so nothing is scaled.
        if (middle == 0f) return
        for (i in 0 until childCount) {
            val child = getChildAt(i) ?: continue
            // Decorated edges include the item decoration insets.
            val childMiddle = (getDecoratedLeft(child) + getDecoratedRight(child)) / 2f
            // Example: a list 1000 wide has its middle at 500, and a child centred at 750 is 0.25
            // away, so its scale is 1 - 0.25 * 0.15 = 0.9625. A child 1000 or more away is capped
            // at 1 and gets 0.85.
            val distance = min(1f, abs(middle - childMiddle) / width)
            val scale = 1f - distance * (1f - MIN_SCALE)
            child.scaleX = scale
            child.scaleY = scale
        }
    }

    companion object {
        private const val MIN_SCALE = 0.85f
    }
}
