/*
 * Shows a history round's first scorer row through the BaseItemViewBinder contract.
 * createViewHolder inflates the layout through its view binding, and bindViewHolder hands the
 * model to ViewHolder.bind, which copies title and titleExtra into their text views. The layout
 * resource id serves as the item type, and both diff checks compare whole models by equality.
 */
package norbevel.novi.sportsbook.ui.binders.novileague.novileagueX

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderNovileagueXFirstScorerBinding
import norbevel.novi.sportsbook.models.novileague.novileague_x.HistoryNovileagueXFirstScorerUIModel

/**
 * The first scorer question of a history round and the player's answer.
 */
class HistoryNovileagueXFirstScorerBinder : BaseItemViewBinder<HistoryNovileagueXFirstScorerUIModel, HistoryNovileagueXFirstScorerBinder.ViewHolder>(HistoryNovileagueXFirstScorerUIModel::class.java) {

    /**
     * Keeps the inflated binding so that bind reaches its views without looking them up again.
     */
    class ViewHolder(private val binding: HolderNovileagueXFirstScorerBinding) :
        BaseItemViewHolder<HistoryNovileagueXFirstScorerUIModel>(binding.root) {
        override fun bind(data: HistoryNovileagueXFirstScorerUIModel) {
            binding.title.text = data.title
            binding.titleExtra.text = data.titleExtra
        }
    }

    /**
     * The layout id is reused as the view type, so rows of this binder share holders only with
     * each other.
     */
    override fun getItemType(): Int = R.layout.holder_novileague_x_first_scorer

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        ViewHolder(HolderNovileagueXFirstScorerBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun bindViewHolder(model: HistoryNovileagueXFirstScorerUIModel, viewHolder: ViewHolder) {
        viewHolder.bind(model)
    }

    /**
     * Identity is full equality, so an edited row is removed and reinserted rather than updated in
     * place.
     */
    override fun areItemsTheSame(oldItem: HistoryNovileagueXFirstScorerUIModel, newItem: HistoryNovileagueXFirstScorerUIModel): Boolean = oldItem == newItem

    override fun areContentsTheSame(oldItem: HistoryNovileagueXFirstScorerUIModel, newItem: HistoryNovileagueXFirstScorerUIModel): Boolean = oldItem == newItem
}
