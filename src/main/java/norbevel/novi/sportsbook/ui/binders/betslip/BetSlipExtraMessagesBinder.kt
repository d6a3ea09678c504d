/*
 * Connects BetSlipBoostMessage items to the shared adapter framework. It inflates the message
 * layout into a BetSlipExtraMessageBetViewHolder, hands binding over to that holder, gives the
 * list its diff rules and uses the layout id as the view type.
 */
package norbevel.novi.sportsbook.ui.binders.betslip

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.MessageExtraViewBetslipBinding
import norbevel.novi.sportsbook.models.betslip.BetSlipBoostMessage

class BetSlipExtraMessagesBinder: BaseItemViewBinder<BetSlipBoostMessage, BetSlipExtraMessageBetViewHolder>(BetSlipBoostMessage::class.java) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // attachToRoot is false because the RecyclerView attaches the item view itself.
        return BetSlipExtraMessageBetViewHolder(
            MessageExtraViewBetslipBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false)
        )
    }

    override fun bindViewHolder(
        model: BetSlipBoostMessage,
        viewHolder: BetSlipExtraMessageBetViewHolder
    ) {
        viewHolder.bind(model)
    }

    override fun areItemsTheSame(oldItem: BetSlipBoostMessage, newItem: BetSlipBoostMessage): Boolean {
        // Two messages of the same runtime class count as the same item, so changes between them
        // are found by areContentsTheSame.
        return oldItem::class.java == newItem::class.java
    }

    /**
     * Equality here uses the model's equals, so a message is rebound only when that comparison
     * fails.
     */
    override fun areContentsTheSame(oldItem: BetSlipBoostMessage, newItem: BetSlipBoostMessage): Boolean = oldItem == newItem

    override fun getItemType(): Int = R.layout.message_extra_view_betslip
}
