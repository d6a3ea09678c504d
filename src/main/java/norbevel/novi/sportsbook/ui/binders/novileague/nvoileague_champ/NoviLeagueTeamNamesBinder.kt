/*
 * Plugs the team-names header into the binder-based list adapter. It inflates the header layout
 * into a NoviLeagueTeamNamesHeaderViewHolder, hands models to it for binding, and tells the diff
 * which headers match and when they changed.
 */
package norbevel.novi.sportsbook.ui.binders.novileague.nvoileague_champ

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.NovileagueTeamHeaderHolderBinding
import norbevel.novi.sportsbook.models.novileague.novileague_champ.HeaderViewTeamNamesModel

class NoviLeagueTeamNamesBinder :
    BaseItemViewBinder<HeaderViewTeamNamesModel, NoviLeagueTeamNamesHeaderViewHolder>(HeaderViewTeamNamesModel::class.java) {
    override fun areContentsTheSame(
        oldItem: HeaderViewTeamNamesModel,
        newItem: HeaderViewTeamNamesModel
    ): Boolean {
        return newItem == oldItem
    }

    override fun bindViewHolder(
        model: HeaderViewTeamNamesModel,
        viewHolder: NoviLeagueTeamNamesHeaderViewHolder
    ) {
        viewHolder.bind(model)
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Passing false leaves attaching the view to the RecyclerView itself.
        val view = NovileagueTeamHeaderHolderBinding.inflate(
            inflater,
            parent,
            false
        )
        return NoviLeagueTeamNamesHeaderViewHolder(view)
    }

    override fun getItemType(): Int {
        // The layout resource id doubles as this binder's view type.
        return R.layout.novileague_team_header_holder
    }

    override fun areItemsTheSame(
        oldItem: HeaderViewTeamNamesModel,
        newItem: HeaderViewTeamNamesModel
    ): Boolean {
        // Any two header models count as the same item, so a new header replaces the old one in
        // place, and areContentsTheSame (model equality) decides whether it is rebound.
        return true
    }
}
