/*
 * Checks two picker columns after a scroll stops and moves the right column when its value is not
 * above the left one.
 */
package norbevel.novi.sportsbook.utils

import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.sportsbook.ui.adapters.PickerAdapter

/**
 * Keeps a from/to range picker in order: once a column stops, a "to" value that is not above the
 * "from" value is moved to the first value above it.
 */
class PickerRecyclerCompareHelper(
    private val recyclerLeft: RecyclerView,
    private val recyclerRight: RecyclerView
) {

    /**
     * recycler is the column that stopped; either column can break the order, and the "to" column
     * is the one moved.
     */
    fun checkValues(recycler: RecyclerView) {
        // A recycler other than the two columns is ignored.
        if (recycler != recyclerLeft && recycler != recyclerRight) return
        // If either adapter is not a PickerAdapter, no check is made.
        val left = (recyclerLeft.adapter as? PickerAdapter)?.dataHelper ?: return
        val right = (recyclerRight.adapter as? PickerAdapter)?.dataHelper ?: return
        val from = left.getSelectedValue()
        // An equal value also counts: from 5 and to 5 scroll the right column to the first value
        // above 5. The scroll is smooth, so the new value is picked only when it stops.
        if (from >= right.getSelectedValue()) {
            recyclerRight.smoothScrollToPosition(right.getPositionOfGreaterValue(from))
        }
    }
}
