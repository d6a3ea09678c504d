/*
 * Connects OpenBetsBetBuilderBinderModel items in a RecyclerView list to
 * OpenBetsBetBuilderBinderViewHolder rows inflated from holder_user_bets_open_bet_builder. List
 * diffing first matches rows by betContextId and then compares whole models, and binding is handed
 * straight to the view holder.
 */
package norbevel.novi.sportsbook.ui.binders.static_

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderUserBetsOpenBetBuilderBinding
import norbevel.novi.sportsbook.models.userbets.openbets.OpenBetsBetBuilderBinderModel

class StaticOpenBetsBetBuilderBinder : BaseItemViewBinder<OpenBetsBetBuilderBinderModel, OpenBetsBetBuilderBinderViewHolder>(
    OpenBetsBetBuilderBinderModel::class.java
) {
    override fun getItemType() = R.layout.holder_user_bets_open_bet_builder

    override fun areItemsTheSame(
        oldItem: OpenBetsBetBuilderBinderModel,
        newItem: OpenBetsBetBuilderBinderModel
    ): Boolean {

        // Items with the same betContextId count as one row, so a changed bet keeps its row and is
        // rebound rather than removed and re-added.
        return oldItem.betContextId == newItem.betContextId
    }

    override fun areContentsTheSame(
        oldItem: OpenBetsBetBuilderBinderModel,
        newItem: OpenBetsBetBuilderBinderModel
    ): Boolean {

        return oldItem == newItem
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {

        // The row is inflated without attaching it to parent, because the RecyclerView attaches it
        // itself.
        return OpenBetsBetBuilderBinderViewHolder(
            HolderUserBetsOpenBetBuilderBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun bindViewHolder(
        model: OpenBetsBetBuilderBinderModel,
        viewHolder: OpenBetsBetBuilderBinderViewHolder
    ) {

        viewHolder.bind(model)
    }
}
