/*
 * Connects BetSlipFreeBetHeader items to the shared adapter framework. createViewHolder inflates
 * the header layout and passes the same freeBetSelection callback into each new
 * BetSlipFreeBetHeaderViewHolder, and bindViewHolder hands the model to that holder. The diff
 * rules treat any two headers of the same class as one item, so a header is redrawn only when its
 * contents differ by equals. The layout id is used as the view type.
 */
package norbevel.novi.sportsbook.ui.binders.betslip

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.BetslipFreeBetHeaderBinding
import norbevel.novi.sportsbook.models.betslip.BetSlipFreeBetHeader

/**
 * The callback given here is shared by every holder this binder creates.
 */
class BetSlipFreeBetHeaderBinder(private val freeBetSelection: (Int?) -> Unit) :
    BaseItemViewBinder<BetSlipFreeBetHeader, BetSlipFreeBetHeaderViewHolder>(BetSlipFreeBetHeader::class.java) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // attachToRoot is false because the RecyclerView attaches the item view itself.
        return BetSlipFreeBetHeaderViewHolder(
            BetslipFreeBetHeaderBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            ), freeBetSelection
        )
    }

    override fun bindViewHolder(
        model: BetSlipFreeBetHeader,
        viewHolder: BetSlipFreeBetHeaderViewHolder
    ) {
        viewHolder.bind(model)
    }

    override fun areItemsTheSame(
        oldItem: BetSlipFreeBetHeader,
        newItem: BetSlipFreeBetHeader
    ): Boolean {
        // The comparison uses only the class, so a list holds at most one header identity as far
        // as the diff can tell.
        return oldItem::class.java == newItem::class.java
    }

    override fun areContentsTheSame(
        oldItem: BetSlipFreeBetHeader,
        newItem: BetSlipFreeBetHeader
    ): Boolean {
        return oldItem == newItem
    }

    /**
     * The layout resource id is the view type, so it must not match the type used by another
     * binder in the same adapter.
     */
    override fun getItemType(): Int = R.layout.betslip_free_bet_header
}
