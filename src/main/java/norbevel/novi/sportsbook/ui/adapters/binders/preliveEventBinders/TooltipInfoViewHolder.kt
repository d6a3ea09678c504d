/*
 * Shows the given string as the text of a tooltip info row.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.preliveEventBinders

import android.view.View
import android.widget.TextView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R

class TooltipInfoViewHolder(view: View) :
    BaseItemViewHolder<String>(view) {

    override fun bind(data: String) {
       itemView.findViewById<TextView>(R.id.tooltipInfoTxt).text = data
    }
}
