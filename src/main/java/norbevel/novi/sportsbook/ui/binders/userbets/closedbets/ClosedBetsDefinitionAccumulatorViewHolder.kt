/*
 * Fills one leg row of a closed accumulator bet from its model: the prediction and price texts,
 * the bet type caption with a result state, the competitors caption and the banker icon
 * visibility. Every view is set on each bind, so a recycled holder keeps nothing from an earlier
 * item.
 */
package norbevel.novi.sportsbook.ui.binders.userbets.closedbets

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.HolderUserBetsClosedAccumulatorBetDefinitionBinding
import norbevel.novi.sportsbook.models.userbets.closedbets.ClosedBetDefinitionAccumulatorBinderModel

class ClosedBetsDefinitionAccumulatorViewHolder(
    private val binding: HolderUserBetsClosedAccumulatorBetDefinitionBinding
) : BaseItemViewHolder<ClosedBetDefinitionAccumulatorBinderModel>(binding.root) {

    override fun bind(data: ClosedBetDefinitionAccumulatorBinderModel) {

        binding.txtBetPrediction.setText(data.prediction)
        binding.txtBetPredictionPrice.setText(data.predictionPrice)

        binding.captionCompetitor.txtBetCaption.setText(data.betTypeCaption)
        // The function returned by setState(true) is applied to the leg's result.
        binding.captionCompetitor.txtBetCaption.setState(true).invoke(data.result)

        binding.captionCompetitor.txtCompetitorsCaption.setText(data.competitorsCaption)
        binding.betsDefBanker.visibility = data.bankerIconVisibility

    }


}
