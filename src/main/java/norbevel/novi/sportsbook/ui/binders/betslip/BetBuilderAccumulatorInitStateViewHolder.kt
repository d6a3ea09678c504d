/*
 * Shows a bet-builder accumulator before it can be priced. The header gets the title and the sport
 * drawable resource from data.sport, the icon is made visible, and the price view is put into its
 * disabled state.
 */
package norbevel.novi.sportsbook.ui.binders.betslip

import android.view.View
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.BetslipAccInitStateBinding
import norbevel.novi.sportsbook.models.betslip.BetBuilderAccumulatorInitState

class BetBuilderAccumulatorInitStateViewHolder(val binding: BetslipAccInitStateBinding) :
    BaseItemViewHolder<BetBuilderAccumulatorInitState>(binding.root) {

    override fun bind(data: BetBuilderAccumulatorInitState) {
        binding.betSlipBetBuilderHeader.gameName.text = data.title
        binding.betSlipBetBuilderHeader.sportIcon.visibility = View.VISIBLE
        binding.betSlipBetBuilderHeader.sportIcon.setImageResource(data.sport)
        binding.betSlipBetPrice.isEnabled(false, false)
    }

}
