/*
 * Keeps the expand/collapse wiring of a header holder in one place. The click listener is attached
 * once, when the delegate is built. bind stores each new item, so a tap reports whatever item was
 * bound last and the arrow follows that item's state.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.utils

import android.view.View
import norbevel.novi.sportsbook.utils.extensions.ExpandCollapsedConformer
import norbevel.novi.sportsbook.utils.extensions.isExpanded

/**
 * The expand/collapse part of a header row: a tap on the row hands its bound item to
 * onArrowClicked, and the arrow points up while the item is expanded.
 */
class ExpandCollapseViewHolderDelegate<T : ExpandCollapsedConformer>(
    private val arrow: View,
    clickableView: View,
    private val onArrowClicked: (T) -> Unit
) {
    /**
     * Holds the item from the most recent bind; it is null until the first bind.
     */
    private var data: T? = null

    init {
        // A tap before the first bind does nothing, because data is still null.
        clickableView.setOnClickListener { data?.let(onArrowClicked) }
    }

    fun bind(data: T) {
        this.data = data
        // The arrow is set to 180 degrees while expanded and 0 otherwise. The value is set
        // directly, without animation.
        arrow.rotation = if (data.expandedCollapsedState.isExpanded()) 180f else 0f
    }
}
