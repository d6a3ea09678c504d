/*
 * Supplies the list with rank rows, inflating them through view binding and letting
 * RankPlayersViewHolder fill each one.
 */
package norbevel.novi.sportsbook.ui.binders.novileague

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderNovileagueXRankItemBinding
import norbevel.novi.sportsbook.models.local.RankPlayersNovileague

class RankPlayersViewBinder : BaseItemViewBinder<RankPlayersNovileague, RankPlayersViewHolder>(
    RankPlayersNovileague::class.java
) {
    /**
     * The row is inflated without attaching to the parent, since the list attaches it itself.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        RankPlayersViewHolder(
            HolderNovileagueXRankItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun bindViewHolder(model: RankPlayersNovileague, viewHolder: RankPlayersViewHolder) {
        viewHolder.bind(model)
    }

    /**
     * Identity uses full equality, so a player whose score or style changes counts as a removed
     * item plus an inserted one rather than a changed row.
     */
    override fun areItemsTheSame(
        oldItem: RankPlayersNovileague,
        newItem: RankPlayersNovileague
    ): Boolean = oldItem == newItem

    /**
     * Only reached for items that already compared equal, so it always returns true.
     */
    override fun areContentsTheSame(
        oldItem: RankPlayersNovileague,
        newItem: RankPlayersNovileague
    ): Boolean = oldItem == newItem

    override fun getItemType(): Int = R.layout.holder_novileague_x_rank_item

}
