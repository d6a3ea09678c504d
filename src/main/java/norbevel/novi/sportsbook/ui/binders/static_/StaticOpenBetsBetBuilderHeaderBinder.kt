/*
 * Connects EventBetBuilderBinderModel items in a RecyclerView list to
 * OpenBetsBetBuilderHeaderViewHolder header rows inflated from
 * holder_user_open_bet_builder_user_bets. Diffing first matches rows by id and then compares whole
 * models, and binding is handed straight to the view holder.
 */
package norbevel.novi.sportsbook.ui.binders.static_

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderUserOpenBetBuilderUserBetsBinding
import norbevel.novi.sportsbook.models.live_page.openbets.EventBetBuilderBinderModel

class StaticOpenBetsBetBuilderHeaderBinder : BaseItemViewBinder<EventBetBuilderBinderModel, OpenBetsBetBuilderHeaderViewHolder>(
    EventBetBuilderBinderModel::class.java
) {
    override fun getItemType() = R.layout.holder_user_open_bet_builder_user_bets

    override fun areItemsTheSame(
        oldItem: EventBetBuilderBinderModel,
        newItem: EventBetBuilderBinderModel
    ): Boolean {

        // Items with equal id are treated as the same header row, so a change in any other field
        // rebinds that row in place.
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(
        oldItem: EventBetBuilderBinderModel,
        newItem: EventBetBuilderBinderModel
    ): Boolean {

        return oldItem == newItem
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {

        // The row is inflated without attaching it to parent, because the RecyclerView attaches it
        // itself.
        return OpenBetsBetBuilderHeaderViewHolder(
            HolderUserOpenBetBuilderUserBetsBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun bindViewHolder(
        model: EventBetBuilderBinderModel,
        viewHolder: OpenBetsBetBuilderHeaderViewHolder
    ) {

        viewHolder.bind(model)
    }
}
