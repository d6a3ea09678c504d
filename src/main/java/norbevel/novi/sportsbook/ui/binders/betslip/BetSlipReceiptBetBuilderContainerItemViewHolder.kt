/*
 * Holds a nested list inside one receipt container row. The adapter is built once per holder from
 * a BetSlipReceiptBetBuilderItemBinder, and each bind only hands the model's bets to it.
 */
package norbevel.novi.sportsbook.ui.binders.betslip

import norbevel.novi.binders_module.adapters.abstraction.AdapterBinder
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.BetslipReceiptBetBuilderContainerItemBinding
import norbevel.novi.sportsbook.models.betslip.BetSlipReceiptBetBuilderContainerModel
import norbevel.novi.sportsbook.utils.extensions.getAdapterBinder

class BetSlipReceiptBetBuilderContainerItemViewHolder(
    val binding: BetslipReceiptBetBuilderContainerItemBinding
) : BaseItemViewHolder<BetSlipReceiptBetBuilderContainerModel>(binding.root) {

    private var adapterBinder: AdapterBinder? = null

    init {
        if (adapterBinder == null) {
            adapterBinder = getAdapterBinder(BetSlipReceiptBetBuilderItemBinder())
        }
        // The adapter is set only if the nested list has none yet.
        if (binding.recyclerViewBetSlipBetBuilder.adapter == null) {
            binding.recyclerViewBetSlipBetBuilder.adapter = adapterBinder
        }
    }

    /**
     * Each bind passes this model's bets to the nested adapter; nothing else in the row is
     * touched.
     */
    override fun bind(data: BetSlipReceiptBetBuilderContainerModel) {
        adapterBinder?.submitList(data.bets)
    }
}
