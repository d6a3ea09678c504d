/*
 * Binds one selection line of a bet-builder bet, an OpenBetsBetBuilderItemModel, to a row in the
 * list. It follows the same framework steps as the other binders: a diff check, creating the
 * holder, binding, and the layout id used as the view type.
 */
package norbevel.novi.sportsbook.ui.binders.userbets.openbets

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderUserBetsOpenBetBuilderItemBinding
import norbevel.novi.sportsbook.models.userbets.openbets.OpenBetsBetBuilderItemModel

class OpenBetsBetBuilderItemBinder : BaseItemViewBinder<OpenBetsBetBuilderItemModel, OpenBetsBetBuilderItemViewHolder>(OpenBetsBetBuilderItemModel::class.java) {

    override fun areContentsTheSame(oldItem: OpenBetsBetBuilderItemModel, newItem: OpenBetsBetBuilderItemModel): Boolean = oldItem == newItem

    /**
     * Identity here is full equality, so any change in a model counts as a different item. The
     * list removes and re-inserts the row instead of updating it in place.
     */
    override fun areItemsTheSame(oldItem: OpenBetsBetBuilderItemModel, newItem: OpenBetsBetBuilderItemModel): Boolean = oldItem == newItem

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = HolderUserBetsOpenBetBuilderItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The inflated root is passed as the holder's view alongside the binding that owns it.
        return OpenBetsBetBuilderItemViewHolder(binding, binding.root)
    }

    override fun bindViewHolder(model: OpenBetsBetBuilderItemModel, viewHolder: OpenBetsBetBuilderItemViewHolder) {
        viewHolder.bind(model)
    }

    override fun getItemType(): Int {
        return R.layout.holder_user_bets_open_bet_builder_item
    }

}
