/*
 * Binds one closed single-bet row of a user's bets list. The constructor styles the caption, the
 * odds text and the padding once. bind then fills the texts, visibilities, colours and card
 * corners from a ClosedBetDefinitionSingleBinderModel each time the holder is used. The result
 * text goes through handleResultImageView, which chains a model value through
 * getClosedBetsResultViewArgs and the function that txtResult.bind returns. Corner shapes go
 * through setCardViewCornersRadius.
 */
package norbevel.novi.sportsbook.ui.binders.static_

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderUserBetsClosedSingleBetDefinitionBinding
import norbevel.novi.sportsbook.models.userbets.closedbets.ClosedBetDefinitionSingleBinderModel
import norbevel.novi.sportsbook.ui.views.openBet.getClosedBetsResultViewArgs
import norbevel.novi.sportsbook.utils.extensions.dpToPx

import com.google.android.material.shape.CornerFamily

internal class ClosedBetsDefinitionSingleViewHolder(
    private val binding : HolderUserBetsClosedSingleBetDefinitionBinding
): BaseItemViewHolder<ClosedBetDefinitionSingleBinderModel>(binding.root){

    /**
     * This styling does not depend on the bound item, so it runs once per holder rather than on
     * every bind.
     */
    init {
        binding.txtCaption.removePaddings()
        binding.txtCaption.cleanGravityFromParentView()
        binding.txtCaption.setCapsOff()
        binding.txtCaption.setTextStyle(R.font.open_sans_bold, isBold = true)

        binding.txtPrediction.setTextColor(
            ContextCompat.getColor(
                context,
                R.color.colorPrimaryGreyDark
            ))

        binding.txtPrediction.typeface = ResourcesCompat.getFont(
            context,
            R.font.open_sans_bold
        )


        // Only the bottom keeps padding: 4dp converted to pixels, with left, top and right set to
        // zero.
        binding.layoutParent.setPadding(0, 0, 0, dpToPx(4f))

    }

    override fun bind(data: ClosedBetDefinitionSingleBinderModel) {
        with(binding) {
            atPlacementText.text = context.getString(data.oddsAnnotate)
            txtCaption.text = data.predictionCaption

            // Without a result the leading image is hidden, so a recycled row does not keep the
            // caption state of the previous item.
            data.betDefinitionResult?.let {
                txtCaption.setState(true).invoke(it)
            } ?: txtCaption.hideImageBeforeTitle()

            txtMatch.text = data.competitorsCaption
            txtInfo.text = data.betTypeCaption

            txtPrediction.text = data.betOdd
            txtBetting.visibility = data.betAmountVisibility
            // When prices are hidden, the stake shows a dash instead of the amount.
            txtBetting.text = if (data.shouldShowPrices) data.betAmount else "-"
            txtInfoBetting.visibility = data.betTextVisibility



            txtReturning.visibility = data.betReturnAmountVisibility
            // The order matters here: shouldShowPrices is checked first, so an accumulator with
            // prices shown still gets its return amount. Only an accumulator with hidden prices
            // gets an empty text instead of a dash.
            txtReturning.text =
                when{
                    data.shouldShowPrices -> data.returnsWithTaxAndBonus
                    data.isAccumulator -> ""
                    else -> "-"
                }
            txtResult.visibility = data.betReturnVisibility
            colorContainer.background = ContextCompat
                .getDrawable(
                    context,
                    data.containerBackGround
                )

            // backgroundViewColorExtra is a pair of resource ids: first is the card's colour, and
            // second is the tint list applied over the colorContainer drawable set just above.
            parentCardView.setCardBackgroundColor(
                ContextCompat.getColor(
                    context,
                    data.backgroundViewColorExtra.first
                ))

            colorContainer.backgroundTintList = ContextCompat
                .getColorStateList(context, data.backgroundViewColorExtra.second)

                    handleResultImageView(data)

            imgBankerText.visibility = data.bankerIconVisibility
            freeBet.visibility = data.freeBetVisibility
            setCardViewCornersRadius(data.topCornersRadius, data.bottomCornersRadius)
        }



    }

    /**
     * Both arguments are dimension resource ids, resolved to pixels with getDimension. The top
     * value is used for both top corners and the bottom value for both bottom corners. Rebuilding
     * from the current shapeAppearanceModel keeps its other settings.
     */
    private fun setCardViewCornersRadius(topCornersRadius: Int, bottomCornersRadius: Int) {
        with (binding) {
            parentCardView.apply {
                shapeAppearanceModel = shapeAppearanceModel
                    .toBuilder()
                    .setTopLeftCorner(CornerFamily.ROUNDED, context.resources.getDimension(topCornersRadius))
                    .setTopRightCorner(CornerFamily.ROUNDED,  context.resources.getDimension(topCornersRadius))
                    .setBottomRightCorner(CornerFamily.ROUNDED, context.resources.getDimension(bottomCornersRadius))
                    .setBottomLeftCorner(CornerFamily.ROUNDED, context.resources.getDimension(bottomCornersRadius))
                    .build()
            }
        }
    }

    /**
     * The value of checkIfIsParcialCkeckOut is run as the receiver of the function from
     * getClosedBetsResultViewArgs. That result is then run through the function txtResult.bind
     * returns, which is built from the model's text colour, text size, caps flag and font.
     */
    private fun handleResultImageView(data: ClosedBetDefinitionSingleBinderModel) {
        with(binding) {

            data.checkIfIsParcialCkeckOut().run(getClosedBetsResultViewArgs()).run(
                txtResult.bind(
                    Triple(
                        data.resultTextColor,
                        data.resultTextSize,
                        data.shouldBeCaps
                    ),
                    data.font
                )
            )
        }
    }

}
