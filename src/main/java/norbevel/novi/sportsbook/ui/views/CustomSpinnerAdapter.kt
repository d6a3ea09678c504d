/*
 * Spinner adapter whose drop-down rows show each string and mark the row at selectedPosition with
 * a background color. The collapsed spinner shows its row layout with the text cleared. Both
 * methods find the label through textViewResourceId inside the resource layout.
 */
package norbevel.novi.sportsbook.ui.views

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.core.content.ContextCompat
import norbevel.novi.sportsbook.R

/**
 * The parameters come in the order textViewResourceId then resource, which is the reverse of
 * ArrayAdapter's, and they are passed on in ArrayAdapter's order.
 */
class CustomSpinnerAdapter(
    context: Context,
    private val selectedPosition:Int?,
    private val textViewResourceId:Int,
    private val resource:Int,
    objects:Array<String>
) :
    ArrayAdapter<String>(context, resource, textViewResourceId, objects) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val v = super.getView(position, convertView, parent)
        (v.findViewById<View>(textViewResourceId) as TextView).setText("")
        return v
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        var row = convertView
        if (row == null) {
            row = LayoutInflater.from(context).inflate(resource, parent, false)
        }
        val tv = row!!.findViewById<View>(textViewResourceId) as TextView
        tv.text = getItem(position)

        // A null selectedPosition never equals an index, so no row is marked; with 2, only the
        // third row is marked.
        if(selectedPosition == position) {
            tv.setBackgroundColor(ContextCompat.getColor(context,R.color.color_hour_filter_unselected))
        }

        return row
    }
}
