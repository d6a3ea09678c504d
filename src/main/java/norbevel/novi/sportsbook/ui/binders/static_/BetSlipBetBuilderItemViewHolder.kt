/*
 * Binds one selection line inside a bet-builder group in the static bet slip, setting the user's
 * pick and the bet caption and toggling the step-sequence connector views from visibility values
 * the model precomputes.
 */
package norbevel.novi.sportsbook.ui.binders.static_

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.BetBuilderItemHolderStaticBinding
import norbevel.novi.sportsbook.models.betslip.BetBuilderBetSlipModel

class BetSlipBetBuilderItemViewHolder(val binding: BetBuilderItemHolderStaticBinding) :
    BaseItemViewHolder<BetBuilderBetSlipModel>(binding.root) {

    override fun bind(data: BetBuilderBetSlipModel) {

        binding.textInput.text = data.betSlipData.userSelection
        binding.textInputBet.text = data.betSlipData.betCaption


        // The model decides for each row which connector parts appear; this holder only copies
        // those values.
        binding.stepSequence.visibility = data.stepSequenceVisibility
        binding.stepSequencePadding.visibility = data.stepSequencePadding
        binding.stepSequenceFirst.visibility = data.visibilityOfFirstView
    }
}
