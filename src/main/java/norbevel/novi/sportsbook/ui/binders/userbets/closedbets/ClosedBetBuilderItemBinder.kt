/*
 * Plugs closed bet builder item models into a recycler list. createViewHolder inflates the item
 * layout into a ClosedBetBuilderItemViewHolder, and bindViewHolder hands each model to that
 * holder's bind. The two diff callbacks decide how updates are matched, and getItemType supplies
 * the layout id as the type.
 */
package norbevel.novi.sportsbook.ui.binders.userbets.closedbets

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderUserBetsClosedBetbuilderItemBinding
import norbevel.novi.sportsbook.models.userbets.closedbets.ClosedBetBuilderItemBinderModel

class ClosedBetBuilderItemBinder :
    BaseItemViewBinder<ClosedBetBuilderItemBinderModel, ClosedBetBuilderItemViewHolder>(
        ClosedBetBuilderItemBinderModel::class.java
    ) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // attachToParent is false because RecyclerView attaches item views itself, while passing
        // parent still gives the root correct layout params.
        val itemView = HolderUserBetsClosedBetbuilderItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ClosedBetBuilderItemViewHolder(itemView)
    }

    override fun bindViewHolder(
        model: ClosedBetBuilderItemBinderModel,
        viewHolder: ClosedBetBuilderItemViewHolder
    ) = viewHolder.bind(model)

    override fun areContentsTheSame(
        oldItem: ClosedBetBuilderItemBinderModel,
        newItem: ClosedBetBuilderItemBinderModel
    ): Boolean = oldItem == newItem

    /**
     * Every pair counts as the same item, so a change shows up only through the equals check in
     * areContentsTheSame.
     */
    override fun areItemsTheSame(
        oldItem: ClosedBetBuilderItemBinderModel,
        newItem: ClosedBetBuilderItemBinderModel
    ): Boolean = true

    override fun getItemType(): Int = R.layout.holder_user_bets_closed_betbuilder_item
}
