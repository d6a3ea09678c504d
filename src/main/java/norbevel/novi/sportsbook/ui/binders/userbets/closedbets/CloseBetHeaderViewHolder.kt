/*
 * Renders the header card of a closed bet in the user's bet history. The init block applies fixed
 * colors, fonts and caption styling once per holder. Bind then fills texts, visibilities, colors,
 * backgrounds and bottom corner radii from the model each time the holder is reused. Tapping the
 * expand button rotates the arrow with a bounce, and only when the animation ends is the model
 * passed to expandTapped. When the model has cash-out info, tapping the return title opens a
 * tooltip built from the model's bottom-sheet rows.
 */
package norbevel.novi.sportsbook.ui.binders.userbets.closedbets

import android.view.Gravity
import android.view.View
import android.view.animation.BounceInterpolator

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderClosedBetsHeaderBinding
import norbevel.novi.sportsbook.models.userbets.closedbets.ClosedBetHeaderBinderModel
import norbevel.novi.sportsbook.models.userbets.closedbets.HistoryBetSettleStatus
import norbevel.novi.sportsbook.ui.binders.userbets.closedbets.bottomsheet.ClosedBetsBottomSheetBinderModel
import norbevel.novi.sportsbook.ui.views.openBet.closedBetsResultViewArgs
import norbevel.novi.sportsbook.utils.extensions.AnimationAgent
import norbevel.novi.sportsbook.utils.extensions.semiRotateCounterClockWise
import norbevel.novi.sportsbook.utils.extensions.weakSelf
import norbevel.novi.sportsbook.utils.extensions.getTooltipViewClosedBets
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener

import com.google.android.material.shape.CornerFamily

import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip

open class CloseBetHeaderViewHolder(
    private val binding: HolderClosedBetsHeaderBinding,
    internal val expandTapped: (ClosedBetHeaderBinderModel) -> Unit,

    ) : BaseItemViewHolder<ClosedBetHeaderBinderModel>(binding.root) {

    /**
     * This is null until the first expand tap. It lives on the holder so that the next bind can
     * call clear on the last arrow animation before the view shows another item.
     */
    private var animationAgent: AnimationAgent? = null

    /**
     * This styling does not depend on the model, so it runs once per holder. The card background
     * set here is replaced on every bind by the first color of backgroundViewColorExtra.
     */
    init {
        val openBetsTextColor = ContextCompat.getColor(context, R.color.colorPrimaryGreyDark)
        binding.atPlacementText.setTextColor(openBetsTextColor)
        binding.betTypeCaption.setTextColor(openBetsTextColor)
        binding.placementPrice.setTypeface(ResourcesCompat.getFont(context, R.font.open_sans_bold))
        binding.placementPrice.setTextColor(openBetsTextColor)
        binding.betAmmount.setTextColor(openBetsTextColor)
        binding.returnAmmount.setTextColor(openBetsTextColor)
        binding.betAmmountTitle.setTextColor(openBetsTextColor)
        binding.returnTitle.setTextColor(openBetsTextColor)
        binding.cardViewParent.setCardBackgroundColor(ContextCompat.getColor(context, R.color.prelive_top_game))
        binding.accumulatorExpandButton.setCardBackgroundColor(ContextCompat.getColor(context, R.color.colorWhite))
        binding.betTypeCaption.removePaddings()
        binding.betTypeCaption.setTextStyle(R.font.open_sans_bold, true)
        binding.betTypeCaption.setCapsOff()
    }

    override fun bind(data: ClosedBetHeaderBinderModel) {

        animationAgent?.clear()

        binding.txtCompetitors.visibility = data.betBuilderFooterVisibility
        binding.txtCompetitors.text = data.betContextCaption
        // oddsAnnotate is a string resource id resolved with getText. atPlacementText and
        // placementPrice both use oddsPlacesVisibility, so they show and hide together.
        binding.atPlacementText.text = context.getText(data.oddsAnnotate)
        binding.atPlacementText.visibility = data.oddsPlacesVisibility
        binding.betTypeCaption.text = data.typeCaption
        // With a betDefinitionResult, the caption is put into its result state and given that
        // value. Without one, the image before the title is hidden so a recycled caption does not
        // keep an earlier item's image.
        data.betDefinitionResult?.let {
            binding.betTypeCaption.setState(true).invoke(it)
        } ?: run {
            binding.betTypeCaption.hideImageBeforeTitle()
        }
        binding.betAmmount.text = data.price
        binding.returnAmmount.text = data.cashAmount


        binding.accumualorExpandStateImageView.setColorFilter(
            ContextCompat.getColor(context, data.choicesColor)
        )
        binding.accumualorExpandStateImageView.setImageDrawable(
            ContextCompat.getDrawable(
                context,
                data.expandStateIcon
            )
        )

        binding.accumulatorChoices.text = context.getString(R.string.choices, data.choices)
        binding.accumulatorChoices.setTextColor(ContextCompat.getColor(context, data.choicesColor))

        binding.placementPrice.text = data.oddPlaced
        binding.placementPrice.visibility = data.oddsPlacesVisibility

        // A new listener is built on every bind and captures the current model, so expandTapped
        // receives the item now shown.
        binding.accumulatorExpandButton.setSafeOnClickListener(animateExpandArrow(data)).weakSelf()


        // backgroundViewColorExtra is a pair: first is the card color, and second is the tint list
        // for the inner container.
        binding.cardViewParent.setCardBackgroundColor(ContextCompat.getColor(context, data.backgroundViewColorExtra.first))
        binding.mainCnt.backgroundTintList =
            ContextCompat.getColorStateList(context, data.backgroundViewColorExtra.second)

        binding.mainCnt.background = ContextCompat.getDrawable(context, data.containerBackGround)
        binding.mainCnt.backgroundTintList =
            ContextCompat.getColorStateList(context, data.backgroundViewColorExtra.second)

        binding.returnTitle.visibility = data.betReturnVisibility
        binding.returnAmmount.visibility = data.betReturnVisibility

        // The tooltip listener is added only when cashOutInfo is non-null; any listener set for an
        // earlier item is cleared first so it cannot stay on the recycled view.
        binding.returnTitle.setOnClickListener(null)
        data.cashOutInfo?.let {
            binding.returnTitle.setOnClickListener {
                openTooltip(
                    data.bottomSheetData.invoke(data.checkIfIsParcialCkeckOut()),
                    result = data.checkIfIsParcialCkeckOut()
                )
            }.weakSelf()
        }
        handleResultImageView(data)

        handleRoundCorners(data.bottomCornersRadius)

        binding.freeBet.visibility = data.freeBetVisibility.first
        binding.betAmmountTitle.visibility = data.freeBetVisibility.second
    }

    /**
     * This returns a click handler, not an action, so that the model can be captured for
     * setSafeOnClickListener. Each tap stores and starts an 800 ms bounced rotation of the arrow.
     * expandTapped runs only from onEnd, after the arrow stops turning.
     */
    private fun animateExpandArrow(data : ClosedBetHeaderBinderModel) : (View) -> Unit{
        return  { _ ->
            val onEndAction: () -> Unit = { expandTapped.invoke(data) }
            animationAgent = binding.accumualorExpandStateImageView.semiRotateCounterClockWise()
            animationAgent!!.duration(800).interpolate(BounceInterpolator())
                .onEnd(onEndAction)
                .start()
        }
    }

    /**
     * The card's current shape is copied and only the two bottom corners are changed, so the top
     * corners keep their existing shape. bottomCornersRadius is a dimension resource id, turned
     * into pixels by getDimension.
     */
    private fun handleRoundCorners(bottomCornersRadius: Int) {
        binding.cardViewParent.shapeAppearanceModel =
            binding.cardViewParent.shapeAppearanceModel
                .toBuilder()
                .setBottomRightCorner(CornerFamily.ROUNDED, context.resources.getDimension(bottomCornersRadius))
                .setBottomLeftCorner(CornerFamily.ROUNDED, context.resources.getDimension(bottomCornersRadius))
                .build()
    }

    /**
     * The settle status from checkIfIsParcialCkeckOut is the same value that picks the tooltip
     * data. It is mapped to view args by closedBetsResultViewArgs and then passed to the function
     * that returnTitle.bind returns after applying the model's color, size, caps flag and font.
     */
    private fun handleResultImageView(data: ClosedBetHeaderBinderModel) {
        val status = data.checkIfIsParcialCkeckOut()
        val resultViewArgs = closedBetsResultViewArgs
        val bindResult = binding.returnTitle.bind(
            Triple(
                data.resultTextColor,
                data.resultTextSize,
                data.shouldBeCaps
            ),
            data.font
        )
        // Maps the settle status to view args, then binds them to the result text
        val chain: (HistoryBetSettleStatus) -> Unit = { bindResult(resultViewArgs(it)) }
        chain(status)
    }

    /**
     * Shows an unanimated, arrowless tooltip above returnTitle with a transparent overlay. Its
     * content is built from the bottom-sheet rows and the status, and R.id.tooltip_txt_dummy is
     * given as the text view id inside that content.
     */
    private fun openTooltip(bottomSheetData: List<ClosedBetsBottomSheetBinderModel>, result: HistoryBetSettleStatus) {
        SimpleTooltip.Builder(itemView.context)
            .anchorView(binding.returnTitle)
            .gravity(Gravity.TOP)
            .animated(false)
            .margin(1F)
            .showArrow(false)
            .transparentOverlay(true)
            .contentView(itemView.context.getTooltipViewClosedBets(bottomSheetData, result), R.id.tooltip_txt_dummy)
            .focusable(true)
            .build()
            .show()
    }


}
