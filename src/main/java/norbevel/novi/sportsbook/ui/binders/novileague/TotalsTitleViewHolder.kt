/*
 * Fills the totals header with three captions, each given by the model as a string resource id.
 */
package norbevel.novi.sportsbook.ui.binders.novileague

import android.view.View
import android.widget.TextView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.novileague.NovileagueTitleTotals

class TotalsTitleViewHolder(val view: View): BaseItemViewHolder<NovileagueTitleTotals>(view) {

    override fun bind(data: NovileagueTitleTotals) {
        // Each id is resolved through the row's context; an id with no matching string throws a
        // resource-not-found exception.
        itemView.findViewById<TextView>(R.id.score).text = itemView.context?.getString(data.scoreTitle)
        itemView.findViewById<TextView>(R.id.champion).text = itemView.context?.getString(data.championTitle)
        itemView.findViewById<TextView>(R.id.seasson).text = itemView.context?.getString(data.seasons)
    }
}
