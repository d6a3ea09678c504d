/*
 * Adapts ClosedBetsDefinitionAccumulatorViewHolder to the binder contract for settled accumulator
 * legs in the static bets image. createViewHolder inflates the accumulator leg layout through its
 * view binding, and bindViewHolder forwards each model to the holder's bind. The layout id serves
 * as the item type.
 */
package norbevel.novi.sportsbook.ui.binders.static_

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderUserBetsClosedAccumulatorBetDefinitionBinding
import norbevel.novi.sportsbook.models.userbets.closedbets.ClosedBetDefinitionAccumulatorBinderModel

/**
 * Binder for a settled accumulator leg in the shared (static) bets image.
 */
class StaticClosedBetsDefinitionAccBinder : BaseItemViewBinder<ClosedBetDefinitionAccumulatorBinderModel, ClosedBetsDefinitionAccumulatorViewHolder>(ClosedBetDefinitionAccumulatorBinderModel::class.java) {

    override fun getItemType(): Int = R.layout.holder_user_bets_closed_accumulator_bet_definition

    /**
     * Builds the holder from the same accumulator-leg layout that getItemType names.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        ClosedBetsDefinitionAccumulatorViewHolder(HolderUserBetsClosedAccumulatorBetDefinitionBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun bindViewHolder(model: ClosedBetDefinitionAccumulatorBinderModel, viewHolder: ClosedBetsDefinitionAccumulatorViewHolder) {
        viewHolder.bind(model)
    }

    /**
     * Identity is whole-model equality, so a leg whose fields change is removed and reinserted.
     */
    override fun areItemsTheSame(oldItem: ClosedBetDefinitionAccumulatorBinderModel, newItem: ClosedBetDefinitionAccumulatorBinderModel): Boolean = oldItem == newItem

    override fun areContentsTheSame(oldItem: ClosedBetDefinitionAccumulatorBinderModel, newItem: ClosedBetDefinitionAccumulatorBinderModel): Boolean = oldItem == newItem
}
