/*
 * Renders the header card of a closed bet in the user's bet history. Styling that never changes is
 * applied once in init: grey text colors, a bold font and the caption's padding and caps settings.
 * Each bind then writes only per-item values: texts, stake and return amounts, the expand icon and
 * choices color, background drawables and tints, the result label and the bottom corner radius.
 * The result label comes from mapping the settle status through closedBetsResultViewArgs.
 */
package norbevel.novi.sportsbook.ui.binders.static_

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderClosedBetsHeaderBinding
import norbevel.novi.sportsbook.models.userbets.closedbets.ClosedBetHeaderBinderModel
import norbevel.novi.sportsbook.ui.views.openBet.closedBetsResultViewArgs
import norbevel.novi.sportsbook.utils.extensions.AnimationAgent
import com.google.android.material.shape.CornerFamily

open class CloseBetHeaderViewHolder(private val binding: HolderClosedBetsHeaderBinding) :
    BaseItemViewHolder<ClosedBetHeaderBinderModel>(binding.root) {

    private var animationAgent: AnimationAgent? = null

    /**
     * Runs once per holder, so this styling survives recycling; bind later overrides the card
     * background for each item.
     */
    init {
        val colorPrimaryGrey = ContextCompat.getColor(context, R.color.colorPrimaryGreyDark)

        binding.apply {
            atPlacementText.setTextColor(colorPrimaryGrey)
            betTypeCaption.setTextColor(colorPrimaryGrey)
            placementPrice.typeface = ResourcesCompat.getFont(context, R.font.open_sans_bold)
            placementPrice.setTextColor(colorPrimaryGrey)
            betAmmount.setTextColor(colorPrimaryGrey)
            returnAmmount.setTextColor(colorPrimaryGrey)
            betAmmountTitle.setTextColor(colorPrimaryGrey)
            returnTitle.setTextColor(colorPrimaryGrey)
            cardViewParent.setCardBackgroundColor(ContextCompat.getColor(context, R.color.prelive_top_game))
            accumulatorExpandButton.setCardBackgroundColor(ContextCompat.getColor(context, R.color.colorWhite))
            betTypeCaption.removePaddings()
            betTypeCaption.setTextStyle(R.font.open_sans_bold, true)
            betTypeCaption.setCapsOff()
        }
    }

    override fun bind(data: ClosedBetHeaderBinderModel) {
        animationAgent?.clear()
        binding.apply {
            txtCompetitors.visibility = data.betBuilderFooterVisibility
            txtCompetitors.text = data.betContextCaption
            atPlacementText.text = context.getText(data.oddsAnnotate)
            betTypeCaption.text = data.typeCaption
            // With a definition result, the caption's state function is built with true and
            // applied to that result; without one, the image before the title is hidden.
            data.betDefinitionResult?.let {
                betTypeCaption.setState(true)(it)
            } ?: betTypeCaption.hideImageBeforeTitle()
            // Stake and return show a dash instead of amounts when shouldShowPrices is false.
            betAmmount.text = if (data.shouldShowPrices) data.price else "-"
            returnAmmount.text = if (data.shouldShowPrices) data.cashAmount else "-"
            accumualorExpandStateImageView.setColorFilter(ContextCompat.getColor(context, data.choicesColor))
            accumualorExpandStateImageView.setImageDrawable(ContextCompat.getDrawable(context, data.expandStateIcon))
            accumulatorChoices.text = context.getString(R.string.choices, data.choices)
            accumulatorChoices.setTextColor(ContextCompat.getColor(context, data.choicesColor))
            placementPrice.text = data.oddPlaced
            // backgroundViewColorExtra is a pair: first colors the card, and second tints the
            // inner container.
            cardViewParent.setCardBackgroundColor(ContextCompat.getColor(context, data.backgroundViewColorExtra.first))
            mainCnt.backgroundTintList = ContextCompat.getColorStateList(context, data.backgroundViewColorExtra.second)
            // The container drawable is replaced on every bind, and the tint from the pair's
            // second value is set again afterwards so it covers the new drawable.
            mainCnt.background = ContextCompat.getDrawable(context, data.containerBackGround)
            mainCnt.backgroundTintList = ContextCompat.getColorStateList(context, data.backgroundViewColorExtra.second)
            returnTitle.visibility = data.betReturnVisibility
            returnAmmount.visibility = data.betReturnVisibility

        }
        handleResultImageView(data)
        handleRoundCorners(data.bottomCornersRadius)
        binding.freeBet.visibility = data.freeBetVisibility.first
        binding.betAmmountTitle.visibility = data.freeBetVisibility.second
    }
    
    /**
     * Rebuilds the shape from the current model, keeping the other corners. bottomCornersRadius is
     * resolved as a dimension resource id, so both bottom corners get the same radius in pixels.
     */
    private fun handleRoundCorners(bottomCornersRadius: Int) {
        binding.cardViewParent.shapeAppearanceModel = binding.cardViewParent.shapeAppearanceModel.toBuilder()
            .setBottomRightCorner(CornerFamily.ROUNDED, context.resources.getDimension(bottomCornersRadius))
            .setBottomLeftCorner(CornerFamily.ROUNDED, context.resources.getDimension(bottomCornersRadius))
            .build()
    }

    // Maps the settle status to the result view arguments and applies them to the return title
    private fun handleResultImageView(data: ClosedBetHeaderBinderModel) {
        binding.apply {
            // The status comes from the model's checkIfIsParcialCkeckOut. The function returned by
            // bind is configured with the model's color, size, caps flag and font, then invoked
            // with the mapped view arguments.
            val eventResult = data.checkIfIsParcialCkeckOut()
            returnTitle
                .bind(Triple(data.resultTextColor, data.resultTextSize, data.shouldBeCaps), data.font)(
                    closedBetsResultViewArgs(eventResult))
        }
    }
}
