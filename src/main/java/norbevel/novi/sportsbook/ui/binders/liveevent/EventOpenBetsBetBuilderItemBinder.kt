/*
 * Builds rows for the selections inside one bet-builder bet, which appear in a nested list.
 * createViewHolder inflates the item layout and passes its binding and root view to
 * EventOpenBetsBetBuilderItemViewHolder. bindViewHolder forwards each model to that holder. The
 * constructor takes no callbacks, so this binder wires up no click handling.
 */
package norbevel.novi.sportsbook.ui.binders.liveevent

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderEventUserBetsOpenBetBuilderItemBinding
import norbevel.novi.sportsbook.models.userbets.openbets.OpenBetsBetBuilderItemModel

class EventOpenBetsBetBuilderItemBinder() : BaseItemViewBinder<OpenBetsBetBuilderItemModel, EventOpenBetsBetBuilderItemViewHolder>(
    OpenBetsBetBuilderItemModel::class.java
) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = HolderEventUserBetsOpenBetBuilderItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        // The inflated root becomes the holder's itemView, so the holder and its binding refer to
        // the same view.
        return EventOpenBetsBetBuilderItemViewHolder(
            binding,
            binding.root

        )
    }
    /**
     * Both checks use the model's equals, so a change to any field makes the diff see a different
     * item. The old row is then removed and a new one inserted, rather than the row being updated
     * in place.
     */
    override fun areItemsTheSame(
        oldItem: OpenBetsBetBuilderItemModel,
        newItem: OpenBetsBetBuilderItemModel
    ): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(
        oldItem: OpenBetsBetBuilderItemModel,
        newItem: OpenBetsBetBuilderItemModel
    ): Boolean {
        return oldItem == newItem
    }

    override fun getItemType(): Int {
        return R.layout.holder_event_user_bets_open_bet_builder_item
    }

    override fun bindViewHolder(
        model: OpenBetsBetBuilderItemModel,
        viewHolder: EventOpenBetsBetBuilderItemViewHolder
    ) {
        viewHolder.bind(model)
    }

}
