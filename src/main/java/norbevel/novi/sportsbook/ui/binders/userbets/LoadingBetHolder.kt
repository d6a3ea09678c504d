/*
 * Holds the loading placeholder view; bind is empty, so the row shows the layout as inflated
 * whatever the model holds.
 */
package norbevel.novi.sportsbook.ui.binders.userbets

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.HolderLoadingCashoutBetBinding

class LoadingBetHolder(binding: HolderLoadingCashoutBetBinding): BaseItemViewHolder<LoadingBetBinderModel>(binding.root) {
    override fun bind(data: LoadingBetBinderModel) {
    }
}
