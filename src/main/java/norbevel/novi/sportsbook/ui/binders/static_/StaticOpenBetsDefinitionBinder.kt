/*
 * Connects OpenBetsDefinitionBinderModel items in a RecyclerView list to
 * OpenBetsDefinitionViewHolder rows inflated from holder_user_bets_open_bet_definition. Diffing
 * first matches rows by betContextId and then compares whole models, and binding is handed
 * straight to the view holder.
 */
package norbevel.novi.sportsbook.ui.binders.static_

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderUserBetsOpenBetDefinitionBinding
import norbevel.novi.sportsbook.models.userbets.openbets.OpenBetsDefinitionBinderModel

class StaticOpenBetsDefinitionBinder : BaseItemViewBinder<OpenBetsDefinitionBinderModel, OpenBetsDefinitionViewHolder>(
    OpenBetsDefinitionBinderModel::class.java
) {
    override fun getItemType() = R.layout.holder_user_bets_open_bet_definition

    override fun areItemsTheSame(
        oldItem: OpenBetsDefinitionBinderModel,
        newItem: OpenBetsDefinitionBinderModel
    ): Boolean {

        // Items with the same betContextId count as one row, so a changed definition keeps its row
        // and is rebound in place.
        return oldItem.betContextId == newItem.betContextId
    }

    override fun areContentsTheSame(
        oldItem: OpenBetsDefinitionBinderModel,
        newItem: OpenBetsDefinitionBinderModel
    ): Boolean {

        return oldItem == newItem
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {

        // The row is inflated without attaching it to parent, because the RecyclerView attaches it
        // itself.
        return OpenBetsDefinitionViewHolder(
            HolderUserBetsOpenBetDefinitionBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun bindViewHolder(
        model: OpenBetsDefinitionBinderModel,
        viewHolder: OpenBetsDefinitionViewHolder
    ) {

        viewHolder.bind(model)
    }
}
