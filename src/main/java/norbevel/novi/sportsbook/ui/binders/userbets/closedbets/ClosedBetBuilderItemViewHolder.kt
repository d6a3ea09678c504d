/*
 * Renders one closed bet builder selection row from a ClosedBetBuilderItemBinderModel. The init
 * block styles txtResult once per holder, since that styling does not depend on data. bind then
 * sets the texts, the result state, the row visibilities and two tinted backgrounds each time, so
 * a recycled holder is fully rewritten from the new model.
 */
package norbevel.novi.sportsbook.ui.binders.userbets.closedbets

import androidx.core.content.ContextCompat

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderUserBetsClosedBetbuilderItemBinding
import norbevel.novi.sportsbook.models.userbets.closedbets.ClosedBetBuilderItemBinderModel

class ClosedBetBuilderItemViewHolder(
    private val binding: HolderUserBetsClosedBetbuilderItemBinding
) : BaseItemViewHolder<ClosedBetBuilderItemBinderModel>(binding.root) {

    init {
        binding.txtResult.apply {
            removePaddings()
            setCapsOff()
            setTextStyle(R.font.open_sans_bold, true)
            setTextColor(ContextCompat.getColor(context, R.color.colorPrimaryGreyDark))
        }
    }

    override fun bind(data: ClosedBetBuilderItemBinderModel) {

        binding.txtPrediction.setText(data.betTypeCaption)
        binding.txtResult.setText(data.predictionCaption)
        // setState(true) returns a function, which is then invoked with the model's result.
        binding.txtResult.setState(true).invoke(data.result)

        binding.stepSequence.visibility = data.barVisibility
        binding.txtCompetitors.visibility = data.matchVisibility
        binding.txtCompetitors.setText(data.betContextCaption)
        binding.stepSequenceFirst.visibility = data.topBarVisibility

        // The parent and the color container share one background drawable but take their tints
        // from the first and second colors of backgroundViewColorExtra.
        binding.parentView.background = ContextCompat.getDrawable(context, data.containerBackGround)
        binding.parentView.backgroundTintList =
            ContextCompat.getColorStateList(context,
                data.backgroundViewColorExtra.first)
        binding.colorContainer.background = ContextCompat.getDrawable(context, data.containerBackGround)
        binding.colorContainer.backgroundTintList =
            ContextCompat.getColorStateList(context,
                data.backgroundViewColorExtra.second)


    }
}
