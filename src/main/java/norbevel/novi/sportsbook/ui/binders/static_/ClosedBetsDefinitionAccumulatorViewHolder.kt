/*
 * Binds one selection row of a closed accumulator bet: the prediction with its price, the bet type
 * caption marked with the selection's result, the competitors caption, and the banker icon shown
 * or hidden from the model.
 */
package norbevel.novi.sportsbook.ui.binders.static_

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.HolderUserBetsClosedAccumulatorBetDefinitionBinding
import norbevel.novi.sportsbook.models.userbets.closedbets.ClosedBetDefinitionAccumulatorBinderModel

class ClosedBetsDefinitionAccumulatorViewHolder(private val binding: HolderUserBetsClosedAccumulatorBetDefinitionBinding) :
    BaseItemViewHolder<ClosedBetDefinitionAccumulatorBinderModel>(binding.root) {

    override fun bind(data: ClosedBetDefinitionAccumulatorBinderModel) {
        binding.apply {
            txtBetPrediction.text = data.prediction
            txtBetPredictionPrice.text = data.predictionPrice
            captionCompetitor.txtBetCaption.text = data.betTypeCaption
            // setState(true) yields a function that is called with the result to style the
            // caption.
            captionCompetitor.txtBetCaption.setState(true)(data.result )
            captionCompetitor.txtCompetitorsCaption.text = data.competitorsCaption
            betsDefBanker.visibility = data.bankerIconVisibility
        }
    }

}
