/*
 * Renders the receipt row for a single bet. The binder keeps the share callback supplied by its
 * owner and hands it to each holder it inflates, so every row reports shares to the same function.
 * The holder does all view work in bind.
 */
package norbevel.novi.sportsbook.ui.binders.betslip

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.BetslipReceiptSingleBetBinding
import norbevel.novi.sportsbook.models.betslip.BetSlipReceiptSingleBet

/**
 * shareBet receives the bet slip item id as a String.
 */
class BetSlipReceiptSingleBetBinder(private val shareBet: (String) -> Unit) :
    BaseItemViewBinder<BetSlipReceiptSingleBet, BetSlipReceiptSingleBetViewHolder>(BetSlipReceiptSingleBet::class.java) {
    /**
     * Attach is false because RecyclerView attaches the row itself; the parent only supplies
     * layout params.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        BetSlipReceiptSingleBetViewHolder(
            BetslipReceiptSingleBetBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            shareBet
        )

    override fun bindViewHolder(
        model: BetSlipReceiptSingleBet,
        viewHolder: BetSlipReceiptSingleBetViewHolder
    ) {
        viewHolder.bind(model)
    }

    override fun areItemsTheSame(
        oldItem: BetSlipReceiptSingleBet,
        newItem: BetSlipReceiptSingleBet
    ): Boolean {
        // Class equality makes all single bets the same row, so differences surface only through
        // areContentsTheSame.
        return oldItem.javaClass == newItem.javaClass
    }

    override fun areContentsTheSame(
        oldItem: BetSlipReceiptSingleBet,
        newItem: BetSlipReceiptSingleBet
    ): Boolean {
        // Rebinds whenever the model's equals reports a difference.
        return oldItem == newItem
    }

    override fun getItemType(): Int {
        // The layout resource id serves as the view type.
        return R.layout.betslip_receipt_single_bet
    }
}
