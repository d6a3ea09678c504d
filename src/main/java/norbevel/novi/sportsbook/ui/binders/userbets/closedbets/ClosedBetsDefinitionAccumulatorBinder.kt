/*
 * Connects closed accumulator bet definition models to a recycler list. createViewHolder inflates
 * the bet definition layout into a ClosedBetsDefinitionAccumulatorViewHolder, bindViewHolder
 * passes each model to its bind, and getItemType returns that layout id as the item type.
 */
package norbevel.novi.sportsbook.ui.binders.userbets.closedbets

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderUserBetsClosedAccumulatorBetDefinitionBinding
import norbevel.novi.sportsbook.models.userbets.closedbets.ClosedBetDefinitionAccumulatorBinderModel

class ClosedBetsDefinitionAccumulatorBinder :
    BaseItemViewBinder<ClosedBetDefinitionAccumulatorBinderModel, ClosedBetsDefinitionAccumulatorViewHolder>(
        ClosedBetDefinitionAccumulatorBinderModel::class.java
    ) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // Inflated with attachToParent false so RecyclerView can attach the view itself, while
        // parent supplies the layout params.
        val itemView = HolderUserBetsClosedAccumulatorBetDefinitionBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ClosedBetsDefinitionAccumulatorViewHolder(itemView)
    }

    override fun bindViewHolder(
        model: ClosedBetDefinitionAccumulatorBinderModel,
        viewHolder: ClosedBetsDefinitionAccumulatorViewHolder
    ) = viewHolder.bind(model)

    override fun areContentsTheSame(
        oldItem: ClosedBetDefinitionAccumulatorBinderModel,
        newItem: ClosedBetDefinitionAccumulatorBinderModel
    ): Boolean = oldItem == newItem

    /**
     * Returns true for any pair, so only areContentsTheSame, using equals, tells two models apart.
     */
    override fun areItemsTheSame(
        oldItem: ClosedBetDefinitionAccumulatorBinderModel,
        newItem: ClosedBetDefinitionAccumulatorBinderModel
    ): Boolean = true

    override fun getItemType(): Int = R.layout.holder_user_bets_closed_accumulator_bet_definition
}
