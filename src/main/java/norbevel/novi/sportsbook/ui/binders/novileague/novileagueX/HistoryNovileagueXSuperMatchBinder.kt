/*
 * Plugs the super-match history row into the recycler adapter. createViewHolder inflates the row
 * layout without attaching it to the parent and wraps it in a view holder. bindViewHolder hands
 * each model to that holder, and the layout resource id also serves as the item type.
 */
package norbevel.novi.sportsbook.ui.binders.novileague.novileagueX

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderNovileagueXSuperMatchBinding
import norbevel.novi.sportsbook.models.novileague.novileague_x.HistoryNovileagueXSuperMatchUIModel

class HistoryNovileagueXSuperMatchBinder : BaseItemViewBinder<HistoryNovileagueXSuperMatchUIModel, HistoryNovileagueXSuperMatchViewHolder>(modelClass = HistoryNovileagueXSuperMatchUIModel::class.java) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = HolderNovileagueXSuperMatchBinding.inflate(layoutInflater, parent, false)
        return HistoryNovileagueXSuperMatchViewHolder(binding)
    }

    override fun bindViewHolder(model: HistoryNovileagueXSuperMatchUIModel, viewHolder: HistoryNovileagueXSuperMatchViewHolder) {
        viewHolder.bind(model)
    }

    override fun areItemsTheSame(oldItem: HistoryNovileagueXSuperMatchUIModel, newItem: HistoryNovileagueXSuperMatchUIModel): Boolean {
        // Identity is full model equality, so a model with any changed field is not taken as the
        // same item as its old version.
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: HistoryNovileagueXSuperMatchUIModel, newItem: HistoryNovileagueXSuperMatchUIModel): Boolean {
        return oldItem == newItem
    }

    override fun getItemType(): Int {
        return R.layout.holder_novileague_x_super_match
    }
}
