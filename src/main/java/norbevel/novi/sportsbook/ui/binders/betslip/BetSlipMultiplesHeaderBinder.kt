/*
 * Adapts BetSlipMultiplesDropDown items. It inflates betslip_multiples_header, creates
 * BetSlipMultiplesHeaderViewHolder with the expandedAction callback, and delegates binding to it.
 */
package norbevel.novi.sportsbook.ui.binders.betslip

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.BetslipMultiplesHeaderBinding
import norbevel.novi.sportsbook.models.betslip.BetSlipMultiplesDropDown

/**
 * expandedAction receives the requested expanded state from the holder's click handling.
 */
class BetSlipMultiplesHeaderBinder(private val expandedAction: (Boolean) -> Unit) : BaseItemViewBinder<BetSlipMultiplesDropDown, BetSlipMultiplesHeaderViewHolder>(
    BetSlipMultiplesDropDown::class.java
)    {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        BetSlipMultiplesHeaderViewHolder(
            BetslipMultiplesHeaderBinding.inflate(
            LayoutInflater.from(parent.context), parent, false), expandedAction)

    /**
     * Returns the layout resource id as the item type.
     */
    override fun getItemType(): Int = R.layout.betslip_multiples_header

    override fun bindViewHolder(model: BetSlipMultiplesDropDown, viewHolder: BetSlipMultiplesHeaderViewHolder) {
        viewHolder.bind(model)
    }

    /**
     * Items match by class only, so two dropdowns always count as the same item. Changes in count
     * or expansion are caught by the equality check in areContentsTheSame.
     */
    override fun areItemsTheSame(oldItem: BetSlipMultiplesDropDown, newItem: BetSlipMultiplesDropDown): Boolean =
        oldItem.javaClass == newItem.javaClass

    override fun areContentsTheSame(oldItem: BetSlipMultiplesDropDown, newItem: BetSlipMultiplesDropDown): Boolean =
        oldItem == newItem

}
