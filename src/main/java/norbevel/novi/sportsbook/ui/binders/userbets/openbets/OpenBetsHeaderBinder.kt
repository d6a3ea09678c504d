/*
 * Adapts OpenBetsHeaderViewHolder to the binder contract for the header row of each open bet.
 * createViewHolder inflates the header layout through its view binding, and bindViewHolder
 * forwards the model to the holder's bind. The layout id serves as the item type.
 */
package norbevel.novi.sportsbook.ui.binders.userbets.openbets

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderUserBetsOpenHeaderBinding
import norbevel.novi.sportsbook.models.userbets.openbets.OpenBetsHeaderBinderModel

/**
 * Binds the header row each open bet starts with on the event page.
 */
class OpenBetsHeaderBinder : BaseItemViewBinder<OpenBetsHeaderBinderModel, OpenBetsHeaderViewHolder>(OpenBetsHeaderBinderModel::class.java) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        OpenBetsHeaderViewHolder(HolderUserBetsOpenHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun bindViewHolder(model: OpenBetsHeaderBinderModel, viewHolder: OpenBetsHeaderViewHolder) {
        viewHolder.bind(model)
    }

    /**
     * Rows are matched by bet id.
     */
    override fun areItemsTheSame(oldItem: OpenBetsHeaderBinderModel, newItem: OpenBetsHeaderBinderModel): Boolean =
        oldItem.id == newItem.id

    /**
     * Any field change, such as new returns, rebinds the row while it keeps its place.
     */
    override fun areContentsTheSame(oldItem: OpenBetsHeaderBinderModel, newItem: OpenBetsHeaderBinderModel): Boolean =
        oldItem == newItem

    override fun getItemType(): Int = R.layout.holder_user_bets_open_header
}
