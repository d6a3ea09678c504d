/*
 * Shows a closed bet's date and id in the footer row and connects the share button to the callback
 * the holder was built with.
 */
package norbevel.novi.sportsbook.ui.binders.userbets.closedbets

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.HolderUserBetsBottomInfoBinding
import norbevel.novi.sportsbook.models.userbets.closedbets.ClosedBetsFooterInfoBinderModel
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener

class ClosedBetsFooterInfoViewHolder(
    private val binding: HolderUserBetsBottomInfoBinding,
    val shareAction: (betId: Int) -> Unit
): BaseItemViewHolder<ClosedBetsFooterInfoBinderModel>(binding.root)  {
    override fun bind(data: ClosedBetsFooterInfoBinderModel) {
        with(binding) {
            betDateTextView.text = data.betDateTime
            betIdTextView.text = "#${data.betId}"
            // A footer without a bet id has nothing to share.
            share.setSafeOnClickListener {
                // The listener is replaced on every bind, so a recycled holder shares the bet of
                // the model bound most recently, not the one it first showed.
                data.betId?.let(shareAction)
            }
        }
    }
}
