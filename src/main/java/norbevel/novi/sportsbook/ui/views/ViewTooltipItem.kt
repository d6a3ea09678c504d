/*
 * Inflates the tooltip row layout into this LinearLayout and puts the given text into its text
 * view.
 */
package norbevel.novi.sportsbook.ui.views

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView

import norbevel.novi.sportsbook.R

class ViewTooltipItem(context: Context, text: String, isLast: Boolean = false) :
    LinearLayout(context) {

    private val txtTooltip: TextView

    init {
        val layoutId = R.layout.view_tooltip_item
        LayoutInflater.from(context).inflate(layoutId, this, true)
        // Looked up after inflation, because the view exists only once the layout is attached.
        txtTooltip = findViewById(R.id.tooltip_txt)
        txtTooltip.text = text
    }
}
