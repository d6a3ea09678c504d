/*
 * Binds the header of a bet-builder accumulator in the static bet slip, showing its odd, a
 * formatted choices count, the event caption and, when the model carries one, a sport icon
 * resource.
 */
package norbevel.novi.sportsbook.ui.binders.static_

import androidx.core.view.isVisible
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.BetslipBetBuilderAccumulatorHolderStaticBinding
import norbevel.novi.sportsbook.models.betslip.BetBuilderAccumulatorModel

class BetSlipBetBuilderAccumulatorViewHolderTitle(val binding: BetslipBetBuilderAccumulatorHolderStaticBinding) :
    BaseItemViewHolder<BetBuilderAccumulatorModel>(binding.root) {

    override fun bind(data: BetBuilderAccumulatorModel) {

        binding.placementPrice.text = data.groupOdd
        binding.accumulatorChoices.text = context.getString(R.string.choices, data.selectionSize)
        binding.gameName.text = data.betContextCaption
        // The icon is made visible and set only when the model has a resource id; a null id leaves
        // the icon view untouched.
        data.betSportIcon?.let {
            binding.sportIcon.isVisible = true
            binding.sportIcon.setImageResource(it)
        }
    }

}
