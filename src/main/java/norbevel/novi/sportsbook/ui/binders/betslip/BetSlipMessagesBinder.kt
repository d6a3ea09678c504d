/*
 * Adapts BetSlipModelMessage items for the bet-slip list. It inflates message_view_betslip,
 * creates BetSlipMessageBetViewHolder with the shared actionError callback, and delegates binding
 * to it.
 */
package norbevel.novi.sportsbook.ui.binders.betslip

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.data_factories.BetSlipDataFactory
import norbevel.novi.sportsbook.databinding.MessageViewBetslipBinding
import norbevel.novi.sportsbook.models.betslip.BetSlipModelMessage

class BetSlipMessagesBinder(
    private val actionError: (BetSlipDataFactory.BetSlipErrorActions?) -> Unit)
    : BaseItemViewBinder<BetSlipModelMessage, BetSlipMessageBetViewHolder>(
    BetSlipModelMessage::class.java
) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        BetSlipMessageBetViewHolder(
            MessageViewBetslipBinding
                .inflate(LayoutInflater.from(parent.context), parent, false), actionError
        )

    /**
     * The layout resource id serves as this binder's item type.
     */
    override fun getItemType(): Int = R.layout.message_view_betslip

    override fun bindViewHolder(model: BetSlipModelMessage, viewHolder: BetSlipMessageBetViewHolder) {
        viewHolder.bind(model)
    }

    /**
     * Identity is the runtime class alone, so any two messages of the same class count as one
     * item. Whether that item needs rebinding is then decided by the equality check below.
     */
    override fun areItemsTheSame(oldItem: BetSlipModelMessage, newItem: BetSlipModelMessage): Boolean =
        oldItem.javaClass == newItem.javaClass

    override fun areContentsTheSame(oldItem: BetSlipModelMessage, newItem: BetSlipModelMessage): Boolean =
        oldItem == newItem
}
