/*
 * Shows a league header row with its title text and region flag. Both views are looked up once,
 * when the holder is built.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.liveEventBinders

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.utils.extensions.load

class LiveEventDropdownLeagueViewHolder(view: View) : BaseItemViewHolder<LiveEventDropdownLeagueModel>(view) {

    private val titleTextView = itemView.findViewById<TextView>(R.id.txt_league_title)
    private val flagLeague = itemView.findViewById<ImageView>(R.id.iv_league_flag)

    override fun bind(data: LiveEventDropdownLeagueModel) {
        titleTextView.text = data.title
        // A null region URL becomes an empty string. ic_no_flag is passed for both drawable
        // arguments of load.
        flagLeague.load(data.regionImageUrl ?: "", R.drawable.ic_no_flag, R.drawable.ic_no_flag)
    }
}
