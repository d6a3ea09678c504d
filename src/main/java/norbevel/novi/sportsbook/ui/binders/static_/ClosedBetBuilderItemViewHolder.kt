/*
 * Binds one leg of a closed bet-builder bet. It sets the prediction and result captions, a result
 * state on the result label, the visibility of the step-sequence bars and the match caption, and
 * two stacked backgrounds tinted from the model's color pair. The label's styling is fixed once in
 * init.
 */
package norbevel.novi.sportsbook.ui.binders.static_

import androidx.core.content.ContextCompat
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderUserBetsClosedBetbuilderItemBinding
import norbevel.novi.sportsbook.models.userbets.closedbets.ClosedBetBuilderItemBinderModel
import norbevel.novi.sportsbook.utils.extensions.dpToPx

class ClosedBetBuilderItemViewHolder(private val binding: HolderUserBetsClosedBetbuilderItemBinding) :
    BaseItemViewHolder<ClosedBetBuilderItemBinderModel>(binding.root) {

    init{
        binding.txtResult.apply {
            removePaddings()
            setCapsOff()
            setTextStyle(R.font.open_sans_bold, true)
            setTextColor(ContextCompat.getColor(context, R.color.colorPrimaryGreyDark))
        }
    }

    override fun bind(data: ClosedBetBuilderItemBinderModel) {
        binding.apply {
            txtPrediction.text = data.betTypeCaption
            txtResult.text = data.predictionCaption
            // setState(true) returns a function, which is then applied to this leg's result to
            // update how the label shows it.
            txtResult.setState(true)(data.result)
            stepSequence.visibility = data.barVisibility
            txtCompetitors.visibility = data.matchVisibility
            txtCompetitors.text = data.betContextCaption
            stepSequenceFirst.visibility = data.topBarVisibility
            // Both containers get the same drawable; the parent takes the pair's first color and
            // the inner container takes its second.
            parentView.background = ContextCompat.getDrawable(context, data.containerBackGround)
            parentView.backgroundTintList = ContextCompat.getColorStateList(context, data.backgroundViewColorExtra.first)
            colorContainer.background = ContextCompat.getDrawable(context, data.containerBackGround)
            // Bottom padding is set back to zero for legs that are not last, so a recycled holder
            // that was last loses its 8dp gap.
            if(data.isLast) colorContainer.setPadding(0,0,0, dpToPx(8f)) else colorContainer.setPadding(0,0,0, dpToPx(0f))
            colorContainer.backgroundTintList = ContextCompat.getColorStateList(context, data.backgroundViewColorExtra.second)
        }
    }
}
