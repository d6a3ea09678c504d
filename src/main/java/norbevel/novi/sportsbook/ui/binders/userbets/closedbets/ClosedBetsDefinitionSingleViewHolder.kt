/*
 * Renders one closed single bet card and lets the user open a tooltip with its cash out details.
 * The init block applies fixed caption and odds styling once per holder. bind writes the texts,
 * visibilities, tints, result view and corner radii from the model, and clears state that a
 * recycled holder could carry over. handleResultImageView and openTooltip both work from the
 * settle status that checkIfIsParcialCkeckOut returns, and setCardViewCornersRadius reshapes the
 * card.
 */
package norbevel.novi.sportsbook.ui.binders.userbets.closedbets

import android.view.Gravity

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderUserBetsClosedSingleBetDefinitionBinding
import norbevel.novi.sportsbook.models.userbets.closedbets.ClosedBetDefinitionSingleBinderModel
import norbevel.novi.sportsbook.models.userbets.closedbets.HistoryBetSettleStatus
import norbevel.novi.sportsbook.ui.binders.userbets.closedbets.bottomsheet.ClosedBetsBottomSheetBinderModel
import norbevel.novi.sportsbook.ui.views.openBet.closedBetsResultViewArgs
import norbevel.novi.sportsbook.utils.extensions.getTooltipViewClosedBets
import norbevel.novi.sportsbook.utils.extensions.weakSelf

import com.google.android.material.shape.CornerFamily

import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip

internal class ClosedBetsDefinitionSingleViewHolder(
    private val binding: HolderUserBetsClosedSingleBetDefinitionBinding
) : BaseItemViewHolder<ClosedBetDefinitionSingleBinderModel>(binding.root) {

    init {
        binding.txtCaption.apply {
            removePaddings()
            cleanGravityFromParentView()
            setCapsOff()
            setTextStyle(R.font.open_sans_bold, true)
        }
        binding.txtPrediction.setTextColor(ContextCompat.getColor(context, R.color.colorPrimaryGreyDark))
        binding.txtPrediction.typeface = ResourcesCompat.getFont(context, R.font.open_sans_bold)
    }

    override fun bind(data: ClosedBetDefinitionSingleBinderModel) {
        // oddsAnnotate is a string resource id, resolved through the holder's context.
        binding.atPlacementText.text = context.getString(data.oddsAnnotate)
        binding.txtCaption.setText(data.predictionCaption)
        // A null betDefinitionResult hides the leading image, so a recycled holder does not keep
        // the caption state of the previous bound item.
        data.betDefinitionResult?.let { binding.txtCaption.setState(true).invoke(it) }
            ?: binding.txtCaption.hideImageBeforeTitle()

        binding.txtMatch.setText(data.competitorsCaption)
        binding.txtInfo.setText(data.betTypeCaption)

        binding.txtPrediction.setText(data.betOdd)
        // The amount, bet text, return amount and result view each get their own visibility from
        // the model, so the model alone chooses which of these rows show.
        binding.txtBetting.visibility = data.betAmountVisibility

        binding.txtBetting.setText(data.betAmount)
        binding.txtInfoBetting.visibility = data.betTextVisibility

        binding.txtReturning.visibility = data.betReturnAmountVisibility
        binding.txtReturning.setText(data.returnsWithTaxAndBonus)
        binding.txtResult.visibility = data.betReturnVisibility

        // The card takes the first color of backgroundViewColorExtra as a plain color, while the
        // color container takes the drawable tinted by the second.
        binding.colorContainer.background = ContextCompat.getDrawable(context, data.containerBackGround)
        binding.parentCardView.setCardBackgroundColor(ContextCompat.getColor(context,
            data.backgroundViewColorExtra.first))
        binding.colorContainer.backgroundTintList =
            ContextCompat.getColorStateList(context,
                data.backgroundViewColorExtra.second)

        handleResultImageView(data)

        // The listener is set only when cashOutInfo exists and cleared otherwise, so a recycled
        // holder opens no other bet's tooltip.
        data.cashOutInfo?.run {
            binding.txtResult.setOnClickListener {
                // The settle status is read when the user taps, not at bind time. A null
                // bottomSheetData passes a null list to openTooltip.
                openTooltip(data.bottomSheetData?.invoke(data.checkIfIsParcialCkeckOut()),
                    data.checkIfIsParcialCkeckOut())
            }.weakSelf()
        } ?: binding.txtResult.setOnClickListener(null)


        binding.imgBankerText.visibility = data.bankerIconVisibility
        // The radii arrive as dimension resource ids and become pixel sizes in
        // setCardViewCornersRadius.
        setCardViewCornersRadius(data.topCornersRadius, data.bottomCornersRadius)
        binding.freeBet.visibility = data.freeBetVisibility
    }

    /**
     * Rebuilds the card's shape from its current model, so its other shape settings stay. The top
     * two corners share one radius and the bottom two share another, and all four are rounded.
     */
    private fun setCardViewCornersRadius(topCornersRadius: Int, bottomCornersRadius: Int) {
        binding.parentCardView.shapeAppearanceModel = binding.parentCardView.shapeAppearanceModel
            .toBuilder()
            .setTopLeftCorner(CornerFamily.ROUNDED, context.resources.getDimension(topCornersRadius))
            .setTopRightCorner(CornerFamily.ROUNDED,
                context.resources.getDimension(topCornersRadius))
            .setBottomRightCorner(CornerFamily.ROUNDED,
                context.resources.getDimension(bottomCornersRadius))
            .setBottomLeftCorner(CornerFamily.ROUNDED,
                context.resources.getDimension(bottomCornersRadius))
            .build()
    }


    // Maps the settle status to result view args and applies them to the result view
    private fun handleResultImageView(data: ClosedBetDefinitionSingleBinderModel) {
        val status = data.checkIfIsParcialCkeckOut()
        // bind takes the text color, size and caps flag as a triple plus the font, and returns a
        // function that is applied to the args built for the status.
        binding.txtResult.bind(Triple(data.resultTextColor, data.resultTextSize, data.shouldBeCaps),
            data.font)(closedBetsResultViewArgs(status))

    }

    /**
     * Shows a tooltip above txtResult with no arrow, no animation and a transparent overlay. The
     * content view is built from the bottom sheet data and the status, and R.id.tooltip_txt_dummy
     * names the text view inside it, as SimpleTooltip's contentView expects.
     */
    private fun openTooltip(
        bottomSheetData: List<ClosedBetsBottomSheetBinderModel>?,
        status: HistoryBetSettleStatus
    ) {
        SimpleTooltip.Builder(itemView.context)
            .anchorView(binding.txtResult)
            .gravity(Gravity.TOP)
            .animated(false)
            .margin(1f)
            .showArrow(false)
            .transparentOverlay(true)
            .contentView(itemView.context.getTooltipViewClosedBets(bottomSheetData, status),
                R.id.tooltip_txt_dummy)
            .focusable(true)
            .build()
            .show()
    }
}
