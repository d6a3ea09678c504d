/*
 * Registers the placeholder row shown when there are no closed bets. It inflates the empty layout,
 * hands the model to the holder, and uses that layout's resource id as the view type.
 */
package norbevel.novi.sportsbook.ui.binders.userbets.closedbets

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderUserBetsClosedEmptyBinding

class ClosedEmptyBetBinder :
    BaseItemViewBinder<EmptyClosedBetBinderModel, ClosedEmptyBetHolder>(EmptyClosedBetBinderModel::class.java) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = HolderUserBetsClosedEmptyBinding.inflate(
            LayoutInflater.from(parent.context), parent, false)
        return ClosedEmptyBetHolder(binding)
    }

    override fun bindViewHolder(model: EmptyClosedBetBinderModel, viewHolder: ClosedEmptyBetHolder) {
        viewHolder.bind(model)
    }

    /**
     * Any two empty models count as the same item with the same content, so a diff never rebinds
     * or animates the placeholder.
     */
    override fun areContentsTheSame(oldItem: EmptyClosedBetBinderModel, newItem: EmptyClosedBetBinderModel): Boolean {
        return true
    }

    override fun areItemsTheSame(oldItem: EmptyClosedBetBinderModel, newItem: EmptyClosedBetBinderModel): Boolean {
        return true
    }

    override fun getItemType(): Int {
        return R.layout.holder_user_bets_closed_empty
    }
}
