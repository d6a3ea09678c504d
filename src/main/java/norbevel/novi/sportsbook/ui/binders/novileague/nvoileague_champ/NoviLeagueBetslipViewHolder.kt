/*
 * Binds the add-to-betslip button without reading the model: it sets the button background to the
 * red colour resource and sets a click listener that invokes the passed-in callback.
 */
package norbevel.novi.sportsbook.ui.binders.novileague.nvoileague_champ

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.NovileagueBetslipHolderBinding
import norbevel.novi.sportsbook.models.novileague.novileague_champ.NoviLeagueBetslipModel

class NoviLeagueBetslipViewHolder(
    val binding: NovileagueBetslipHolderBinding,
    private val addToBetslip : () -> Unit
) : BaseItemViewHolder<NoviLeagueBetslipModel>(binding.root) {
    override fun bind(data: NoviLeagueBetslipModel) {
        binding.addToBetslipBtn.btnBackgroundColor = R.color.red
        binding.addToBetslipBtn.setOnClickListener { addToBetslip.invoke() }
    }
}
