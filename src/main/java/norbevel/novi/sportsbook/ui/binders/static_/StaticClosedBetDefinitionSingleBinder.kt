package norbevel.novi.sportsbook.ui.binders.static_

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderUserBetsClosedSingleBetDefinitionBinding
import norbevel.novi.sportsbook.models.userbets.closedbets.ClosedBetDefinitionSingleBinderModel

/**
 * Binder for a settled single bet in the shared (static) bets image.
 */
class StaticClosedBetDefinitionSingleBinder : BaseItemViewBinder<ClosedBetDefinitionSingleBinderModel, ClosedBetsDefinitionSingleViewHolder>(ClosedBetDefinitionSingleBinderModel::class.java) {

    override fun getItemType(): Int = R.layout.holder_user_bets_closed_single_bet_definition

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        ClosedBetsDefinitionSingleViewHolder(HolderUserBetsClosedSingleBetDefinitionBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun bindViewHolder(model: ClosedBetDefinitionSingleBinderModel, viewHolder: ClosedBetsDefinitionSingleViewHolder) {
        viewHolder.bind(model)
    }

    override fun areItemsTheSame(oldItem: ClosedBetDefinitionSingleBinderModel, newItem: ClosedBetDefinitionSingleBinderModel): Boolean = oldItem == newItem

    override fun areContentsTheSame(oldItem: ClosedBetDefinitionSingleBinderModel, newItem: ClosedBetDefinitionSingleBinderModel): Boolean = oldItem == newItem
}
