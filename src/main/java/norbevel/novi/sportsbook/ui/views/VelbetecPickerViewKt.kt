@file:JvmName("VelbetecPickerViewKt")

package norbevel.novi.sportsbook.ui.views

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

fun SnapHelper.getSnapPosition(recyclerView: RecyclerView): Int {
    // Returns NO_POSITION when there is no layout manager or no view to snap to, for example an
    // empty list.
    val layoutManager = recyclerView.layoutManager ?: return RecyclerView.NO_POSITION
    val snapView = findSnapView(layoutManager) ?: return RecyclerView.NO_POSITION
    return layoutManager.getPosition(snapView)
}

// Recursively disable a view and all its children
fun View.disableView() {
    // The listener returns true, so every touch is consumed. This does not change the view's
    // enabled state.
    setOnTouchListener { _, _ -> true } // Disable touch events
    if (this is ViewGroup) {
        // Walks nested ViewGroups depth-first, so every descendant is covered.
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            child.disableView() // For each child (child can be other ViewGroups).
        }
    }
}
