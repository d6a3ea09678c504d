/*
 * Adapter for plain strings whose closed spinner view has no padding.
 */
package norbevel.novi.sportsbook.ui.views

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter

/**
 * A spinner adapter of plain texts in the given row layout, shown without the row's padding.
 */
class NoPaddingCustomAdapter(context: Context, resource: Int, objects: List<String>) :
    ArrayAdapter<String>(context, resource, objects) {

    /**
     * Padding is cleared on every call because recycled rows come back with their layout padding;
     * rows from getDropDownView keep theirs.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
        super.getView(position, convertView, parent).apply { setPadding(0, 0, 0, 0) }
}
