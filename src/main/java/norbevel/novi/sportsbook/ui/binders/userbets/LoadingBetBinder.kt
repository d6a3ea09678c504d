/*
 * Supplies the loading placeholder row. It inflates the loading layout into a LoadingBetHolder,
 * whose bind does nothing, and uses that layout's resource id as the view type.
 */
package norbevel.novi.sportsbook.ui.binders.userbets

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderLoadingCashoutBetBinding

class LoadingBetBinder: BaseItemViewBinder<LoadingBetBinderModel, LoadingBetHolder>(LoadingBetBinderModel::class.java) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
     val binding = HolderLoadingCashoutBetBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LoadingBetHolder(binding)
    }

    override fun bindViewHolder(model: LoadingBetBinderModel, viewHolder: LoadingBetHolder) {
        viewHolder.bind(model)
    }

    /**
     * Both checks return false, so an old loading row is never matched to a new one when lists are
     * compared, even if both models are equal.
     */
    override fun areItemsTheSame(oldItem: LoadingBetBinderModel, newItem: LoadingBetBinderModel): Boolean = false

    override fun areContentsTheSame(oldItem: LoadingBetBinderModel, newItem: LoadingBetBinderModel): Boolean = false

    override fun getItemType(): Int = R.layout.holder_loading_cashout_bet
}
