/*
 * Shows one selection inside a bet builder group: the user's selection and the bet caption go into
 * two text fields, and three visibility values from the model decide which step sequence views
 * appear. Tapping the end icon passes the selection's compositeId and marketId to deleteAction.
 */
package norbevel.novi.sportsbook.ui.binders.betslip

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.BetBuilderItemHolderBinding
import norbevel.novi.sportsbook.models.betslip.BetBuilderBetSlipModel

class BetSlipBetBuilderItemViewHolder(val binding: BetBuilderItemHolderBinding,
                                      private val deleteAction: (Pair<String, Int>) -> Unit) :
    BaseItemViewHolder<BetBuilderBetSlipModel>(binding.root) {

    override fun bind(data: BetBuilderBetSlipModel) {
        binding.textInput.setText(data.betSlipData.userSelection)
        binding.textInputBet.setText(data.betSlipData.betCaption)
        binding.stepSequence.visibility = data.stepSequenceVisibility
        binding.stepSequencePadding.visibility = data.stepSequencePadding
        binding.stepSequenceFirst.visibility = data.visibilityOfFirstView
        // Set again on every bind, so the delete always reports the ids of the model bound at that
        // moment.
        binding.imageEndInput.setOnClickListener {
            deleteAction.invoke(data.betSlipData.compositeId to data.betSlipData.marketId)
        }
    }
}
