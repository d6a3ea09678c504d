/*
 * Adapts CloseBetHeaderViewHolder to the binder contract for the headers of settled bets in the
 * static bets image. createViewHolder inflates the header layout through its view binding, and
 * bindViewHolder forwards the model to the holder's bind. The layout id is the item type.
 */
package norbevel.novi.sportsbook.ui.binders.static_

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderClosedBetsHeaderBinding
import norbevel.novi.sportsbook.models.userbets.closedbets.ClosedBetHeaderBinderModel

/**
 * Binder for a settled bet's header in the shared (static) bets image.
 */
class StaticClosedBetHeaderBinder : BaseItemViewBinder<ClosedBetHeaderBinderModel, CloseBetHeaderViewHolder>(ClosedBetHeaderBinderModel::class.java) {

    override fun getItemType(): Int = R.layout.holder_closed_bets_header

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        CloseBetHeaderViewHolder(HolderClosedBetsHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun bindViewHolder(model: ClosedBetHeaderBinderModel, viewHolder: CloseBetHeaderViewHolder) {
        viewHolder.bind(model)
    }

    /**
     * Identity is whole-model equality, so a header with any changed field is replaced rather than
     * updated.
     */
    override fun areItemsTheSame(oldItem: ClosedBetHeaderBinderModel, newItem: ClosedBetHeaderBinderModel): Boolean = oldItem == newItem

    override fun areContentsTheSame(oldItem: ClosedBetHeaderBinderModel, newItem: ClosedBetHeaderBinderModel): Boolean = oldItem == newItem
}
