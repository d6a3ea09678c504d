/*
 * Fills a static bet-slip accumulator row from its model: the group name and combined odd go into
 * the title and odd fields, and the price-boost arrow and its caption share one visibility value
 * taken from the model.
 */
package norbevel.novi.sportsbook.ui.binders.static_

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.BetslipAccumulatorHolderStaticBinding
import norbevel.novi.sportsbook.models.betslip.BetSlipAccumulatorModel

class BetSlipAccumulatorViewHolder(val binding: BetslipAccumulatorHolderStaticBinding) :
    BaseItemViewHolder<BetSlipAccumulatorModel>(binding.root) {

    override fun bind(data: BetSlipAccumulatorModel) {

        binding.titleBet.text = data.groupName
        binding.betOdd.text = data.groupOdd
        binding.atPlacementText.text = "@"


        binding.increase.visibility = data.priceBoostVisibility
        binding.boostValue.visibility = data.priceBoostVisibility
        binding.boostValue.text = data.accumulatorData.boostCaption


    }

}
