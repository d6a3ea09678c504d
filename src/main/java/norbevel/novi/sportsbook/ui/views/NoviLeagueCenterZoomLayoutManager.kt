/*
 * Lays items out in a line and, in horizontal mode, shrinks each child by its distance from the
 * center and dims all but the marked child. Every horizontal scroll and every finished layout
 * reruns scaleChildren. That method reads the selected marker which updateItemsAlpha stores in
 * each view's tag, and the first layout with items marks position 0.
 */
package norbevel.novi.sportsbook.ui.views

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import kotlin.math.min

class NoviLeagueCenterZoomLayoutManager(context: Context?, orientation: Int, reverseLayout: Boolean) : LinearLayoutManager(context, orientation, reverseLayout) {
    private val mShrinkAmount = 0.15f
    private val mShrinkDistance = 1.5f
    private val SELECTED_TAG = "selected"

    private var isFirst = true

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler,
                                      state: RecyclerView.State): Int {
        val scrolled =
                if (orientation == RecyclerView.HORIZONTAL) {
                    val scrolled = super.scrollHorizontallyBy(dx, recycler, state)
                    scaleChildren()
                    scrolled
                } else {
                    0
                }

        return scrolled
    }

    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)
        // isFirst is cleared only once a layout had items, so an empty first pass still lets
        // position 0 be marked later.
        if (isFirst) {
            val count = state?.itemCount ?: 0
            if (count > 0) {
                updateItemsAlpha(0)
                isFirst = false
            }
        }

        scaleChildren()
    }


    private fun scaleChildren() {
        val midpoint = width / 2f
        val d1 = mShrinkDistance * midpoint
        val s1 = 1f - mShrinkAmount

        for (i in 0 until childCount) {

            val child = getChildAt(i)!!
            val childMidpoint = (getDecoratedRight(child) + getDecoratedLeft(child)) / 2f
            val d = min(d1, abs(midpoint - childMidpoint))
            // Scale falls linearly from 1 at the center to s1 at distance d1 and beyond. With
            // width 1000, midpoint is 500 and d1 is 750, so a child centered at 200 has d 300 and
            // scale 1 - 0.15*300/750 = 0.94.
            val scale = (s1 - 1f) * (d - 0) / (d1 - 0) + 1f
            child.scaleX = scale
            child.scaleY = scale


            child.alpha = 0.4f
            if (child.tag == SELECTED_TAG) {
                child.alpha = 1.0f
            }


        }
    }

    /**
     * Clears tag and elevation on every attached child, then marks pos. If pos has no attached
     * view, no child stays marked.
     */
    fun updateItemsAlpha(pos: Int) {
        for (i in 0 until childCount) {
            getChildAt(i)?.let {
                it.alpha = 0.4f
                it.elevation = 0f
                it.tag = ""
            }
        }
        val view = findViewByPosition(pos)
        view?.alpha = 1.0f
        view?.elevation = 10f
        view?.tag = SELECTED_TAG

    }
}
