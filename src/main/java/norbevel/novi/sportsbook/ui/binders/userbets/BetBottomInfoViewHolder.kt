/*
 * Fills the bottom row of a bet with its id, date and notification bell, and routes share and
 * notification taps to callbacks from BetBottomInfoBinder. The notification listener is set once
 * and calls whatever onNotificationClick holds, while each bind replaces that field for the
 * current item.
 */
package norbevel.novi.sportsbook.ui.binders.userbets

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.HolderUserBetsBottomInfoBinding
import norbevel.novi.sportsbook.models.userbets.BetBottomInfoBinderModel
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener

class BetBottomInfoViewHolder(
    private val shareAction:(betId: Int?) -> Unit,
    private val toggleBetNotification:(data: Pair<Int?, Boolean?>) -> Unit,
    private val binding: HolderUserBetsBottomInfoBinding
) : BaseItemViewHolder<BetBottomInfoBinderModel>(binding.root) {

    init {

        // The lambda reads onNotificationClick only at tap time, so it does not matter that the
        // field is initialized after this block runs.
        binding.notificationsImageContainer.setSafeOnClickListener { onNotificationClick() }
    }

    private var onNotificationClick: () -> Unit = {  }

    override fun bind(data: BetBottomInfoBinderModel) {

        // The share listener is replaced on every bind so it captures the current item, and it may
        // pass a null idIssued.
        binding.share.setSafeOnClickListener { shareAction(data.betBottomInfoConformer.idIssued) }

        with(data.betBottomInfoConformer) {

            // A null idIssued is rendered as the text "#null" by the string template.
            binding.betIdTextView.text = "#$idIssued"
            binding.betDateTextView.text = dateIssued

            binding.notificationsImageContainer.isVisible = true

            // The action is reset first so a recycled holder does not keep the previous bet's
            // toggle; with idIssued null or -1 a tap does nothing, though the bell stays visible.
            onNotificationClick = {  }

            idIssued?.let { betId ->

                if (betId != -1) {

                    // The state is captured at bind time: for bet 42 with notifications on, a tap
                    // sends Pair(42, true).
                    onNotificationClick = { toggleBetNotification(Pair(betId, betNotificationEnabled)) }
                }
            }

            binding.notificationsImage.apply {

                // bellIcon is looked up as a drawable resource through the image view's own
                // context, and bellOpacity is applied as view alpha.
                setImageDrawable(ContextCompat.getDrawable(context, bellIcon))
                alpha = bellOpacity
            }

            binding.notificationIndicator.visibility = betNotificationMarkVisibility
        }
    }
}
