/*
 * Adapts ClosedBetBuilderItemViewHolder to the binder contract for settled bet builder legs in the
 * static bets image. createViewHolder inflates the settled leg layout through its view binding,
 * and bindViewHolder forwards the model to the holder's bind. The layout id doubles as the item
 * type.
 */
package norbevel.novi.sportsbook.ui.binders.static_

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderUserBetsClosedBetbuilderItemBinding
import norbevel.novi.sportsbook.models.userbets.closedbets.ClosedBetBuilderItemBinderModel

/**
 * Binder for a settled bet builder leg in the shared (static) bets image.
 */
class StaticClosedBetBuilderItemBinder : BaseItemViewBinder<ClosedBetBuilderItemBinderModel, ClosedBetBuilderItemViewHolder>(ClosedBetBuilderItemBinderModel::class.java) {

    override fun getItemType(): Int = R.layout.holder_user_bets_closed_betbuilder_item

    /**
     * Builds the holder from the same settled-leg layout that getItemType names.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        ClosedBetBuilderItemViewHolder(HolderUserBetsClosedBetbuilderItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun bindViewHolder(model: ClosedBetBuilderItemBinderModel, viewHolder: ClosedBetBuilderItemViewHolder) {
        viewHolder.bind(model)
    }

    /**
     * Identity is whole-model equality, so a leg whose result changes is replaced rather than
     * updated.
     */
    override fun areItemsTheSame(oldItem: ClosedBetBuilderItemBinderModel, newItem: ClosedBetBuilderItemBinderModel): Boolean = oldItem == newItem

    override fun areContentsTheSame(oldItem: ClosedBetBuilderItemBinderModel, newItem: ClosedBetBuilderItemBinderModel): Boolean = oldItem == newItem
}
