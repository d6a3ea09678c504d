/*
 * Wires a snap helper and a snap listener onto a list in one call.
 */
package norbevel.novi.sportsbook.ui.adapters

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import norbevel.novi.sportsbook.utils.listeners.SnapOnScrollListener

/**
 * Attaches the snap helper to this list and reports each change of the snapped position to the
 * listener, at the moment the behaviour names.
 */
fun RecyclerView.attachSnapHelperWithListener(
    snapHelper: SnapHelper,
    behavior: SnapOnScrollListener.Behavior = SnapOnScrollListener.Behavior.NOTIFY_ON_SCROLL,
    onSnapPositionChangeListener: SnapOnScrollListener.OnSnapPositionChangeListener
) {
    // Throws IllegalStateException if the list already has another fling listener, such as a
    // different snap helper.
    snapHelper.attachToRecyclerView(this)
    // Each call adds another listener, so repeated calls report each change repeatedly.
    addOnScrollListener(SnapOnScrollListener(snapHelper, behavior, onSnapPositionChangeListener))
}
