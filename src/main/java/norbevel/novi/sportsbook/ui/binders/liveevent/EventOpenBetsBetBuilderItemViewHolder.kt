package norbevel.novi.sportsbook.ui.binders.liveevent

import android.view.View

import androidx.core.content.ContextCompat

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.HolderEventUserBetsOpenBetBuilderItemBinding
import norbevel.novi.sportsbook.models.userbets.openbets.OpenBetsBetBuilderItemModel

class EventOpenBetsBetBuilderItemViewHolder(
    private val binding: HolderEventUserBetsOpenBetBuilderItemBinding,
    itemView: View
) :
    BaseItemViewHolder<OpenBetsBetBuilderItemModel>(itemView) {

    /**
     * Fills a nested selection row from its model. It sets the prediction and caption texts and
     * applies the connector line visibilities exactly as the model gives them. It shows or hides
     * the result icon depending on whether the model has one.
     */
    override fun bind(data: OpenBetsBetBuilderItemModel) {
        binding.apply {
            textInput.text = data.prediction
            textInputBet.text = data.caption
            topLine.visibility = data.topLineVisibility
            bottomLine.visibility = data.bottomLineVisibility
            // Both branches set the visibility, so a recycled row never keeps the icon state from
            // a previous model. GONE also frees the icon's space when there is no result.
            if (data.resultIcon == null) {
                resultImageView.visibility = View.GONE
            } else {
                resultImageView.visibility = View.VISIBLE
                resultImageView.setImageDrawable(ContextCompat.getDrawable(context, data.resultIcon))
            }
        }
    }
}
