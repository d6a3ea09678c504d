/*
 * Fills the footer of a user bet card. The bet id and date texts are always hidden, and the share
 * card is shown only when shouldIncludeShare is true. Its share button then calls shareAction with
 * the model's accumulator share id.
 */
package norbevel.novi.sportsbook.ui.binders.betslip

import android.view.View
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.HolderUserBetsBottomInfoBinding
import norbevel.novi.sportsbook.models.betslip.BetSlipItemBottomShareModel
import norbevel.novi.sportsbook.utils.extensions.setMargins
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener

class BetBottomInfoViewHolder(
    private val shareAction: (String) -> Unit,
    private val binding: HolderUserBetsBottomInfoBinding
) : BaseItemViewHolder<BetSlipItemBottomShareModel>(binding.root) {

    override fun bind(data: BetSlipItemBottomShareModel) {
        binding.root.setMargins(bottom = 10f)
        binding.betIdTextView.visibility = View.GONE
        binding.betDateTextView.visibility = View.GONE
        if (data.shouldIncludeShare) {
            binding.cardRootLayout.visibility = View.VISIBLE
            // The listener is set again on every bind, so a recycled holder shares the current
            // model's id and not the id of an earlier row.
            binding.share.setSafeOnClickListener {
                shareAction.invoke(data.accumulatorShareId)
            }
        } else {
            binding.cardRootLayout.visibility = View.GONE
        }
    }
}
