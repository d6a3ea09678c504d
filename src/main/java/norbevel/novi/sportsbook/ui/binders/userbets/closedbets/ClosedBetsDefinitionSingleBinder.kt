/*
 * Connects closed single bet definition models to a recycler list. createViewHolder inflates the
 * single bet layout into a ClosedBetsDefinitionSingleViewHolder, and bindViewHolder forwards each
 * model to its bind. The diff callbacks give item identity and equality, and getItemType gives the
 * layout id as the type. The class is internal, so only this module can register it.
 */
package norbevel.novi.sportsbook.ui.binders.userbets.closedbets

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderUserBetsClosedSingleBetDefinitionBinding
import norbevel.novi.sportsbook.models.userbets.closedbets.ClosedBetDefinitionSingleBinderModel

internal class ClosedBetsDefinitionSingleBinder :
    BaseItemViewBinder<ClosedBetDefinitionSingleBinderModel, ClosedBetsDefinitionSingleViewHolder>(
        ClosedBetDefinitionSingleBinderModel::class.java
    ) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val itemView = HolderUserBetsClosedSingleBetDefinitionBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ClosedBetsDefinitionSingleViewHolder(itemView)
    }

    override fun bindViewHolder(
        model: ClosedBetDefinitionSingleBinderModel,
        viewHolder: ClosedBetsDefinitionSingleViewHolder
    ) = viewHolder.bind(model)

    override fun areContentsTheSame(
        oldItem: ClosedBetDefinitionSingleBinderModel,
        newItem: ClosedBetDefinitionSingleBinderModel
    ): Boolean = oldItem == newItem

    /**
     * Any two models count as the same item, so only equals in areContentsTheSame decides whether
     * a row changed.
     */
    override fun areItemsTheSame(
        oldItem: ClosedBetDefinitionSingleBinderModel,
        newItem: ClosedBetDefinitionSingleBinderModel
    ): Boolean = true

    override fun getItemType(): Int = R.layout.holder_user_bets_closed_single_bet_definition
}
