/*
 * Fills a horse racing meeting header with the label and the date of a LeagueModelHorsesItem.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.prelivepage

import android.view.View
import android.widget.TextView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.local.prelive.LeagueModelHorsesItem

/**
 * Shows the caption and the date of one horse racing meeting.
 */
class LeagueModelHorsesViewHolder(view: View) : BaseItemViewHolder<LeagueModelHorsesItem>(view) {
    /**
     * Both text views are found once, when the holder is created, and reused on every bind of a
     * recycled row.
     */
    private val title: TextView = itemView.findViewById(R.id.txt_league_title)
    private val time: TextView = itemView.findViewById(R.id.txt_league_time_span)

    override fun bind(data: LeagueModelHorsesItem) {
        title.text = data.label
        time.text = data.date
    }
}
