/*
 * Shows a single title line for an empty ranking history, taking the text from the model's string
 * resource.
 */
package norbevel.novi.sportsbook.ui.binders.novileague

import android.view.View
import android.widget.TextView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.novileague.EmptyHistoryRank

class EmptyHistoryRankViewHolder(val view: View) :
    BaseItemViewHolder<EmptyHistoryRank>(view){
    override fun bind(data: EmptyHistoryRank) {
        // A null title falls back to the default no-history string.
        itemView.findViewById<TextView>(R.id.title).text =
            itemView.context.getText(data.title ?: R.string.no_histroy_novileague)

    }
}
