/*
 * Shows a free-bet header as a horizontal carousel of options. The constructor wires the nested
 * list once, and each bind only hands the item's options to that shared adapter. Choosing an
 * option is reported through freeBetSelection, which is passed to FreeBetOptionsBinder.
 */
package norbevel.novi.sportsbook.ui.binders.betslip

import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.AdapterBinder
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.BetslipFreeBetHeaderBinding
import norbevel.novi.sportsbook.models.betslip.BetSlipFreeBetHeader
import norbevel.novi.sportsbook.utils.extensions.getAdapterBinder
import norbevel.novi.sportsbook.utils.layoutmanagers.CarouselLayoutManager

class BetSlipFreeBetHeaderViewHolder(
    val binding: BetslipFreeBetHeaderBinding,
    freeBetSelection: (Int?) -> Unit
) : BaseItemViewHolder<BetSlipFreeBetHeader>(binding.root) {

    /**
     * Built in init and reused for every item this holder binds.
     */
    private var adapterBinder: AdapterBinder? = null

    init {

        if (adapterBinder == null)
            adapterBinder = getAdapterBinder(FreeBetOptionsBinder(freeBetSelection))

        if (binding.recyclerFreeBets.layoutManager == null)
            binding.recyclerFreeBets.layoutManager =
                CarouselLayoutManager(binding.recyclerFreeBets.context, RecyclerView.HORIZONTAL, true)

        if (binding.recyclerFreeBets.adapter == null)
            binding.recyclerFreeBets.adapter = adapterBinder

    }

    override fun bind(data: BetSlipFreeBetHeader) {
        // Only the options list changes per bind; the layout manager and adapter stay as set in
        // init.
        adapterBinder?.submitList(data.getFreeBetOptions())
    }

}
