/*
 * Renders one accumulator open-bet card in a list, where styling that depends only on the view
 * model passed at construction is applied once in init, and per-row text, visibility, pin state
 * and corner shape are applied on every bind. Tapping the expand button plays a bounce rotation on
 * the arrow and reports the bound model through expandTapped only when that animation ends. The
 * animationAgent field is shared between bind and the click lambda: each tap stores a new agent,
 * and the next bind clears it before the holder is refilled.
 */
package norbevel.novi.sportsbook.ui.binders.userbets.openbets

import android.view.View
import android.view.animation.BounceInterpolator

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderEventAcumulatorUserBetsBinding
import norbevel.novi.sportsbook.models.live_page.openbets.EventAccumulatorBinderModel
import norbevel.novi.sportsbook.models.live_page.openbets.EventAccumulatorViewModel
import norbevel.novi.sportsbook.utils.extensions.AnimationAgent
import norbevel.novi.sportsbook.utils.extensions.semiRotateCounterClockWise
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener

import com.google.android.material.shape.CornerFamily

class EventOpenBetsAccumulatorViewHolder(
        private val binding: HolderEventAcumulatorUserBetsBinding,
        internal val expandTapped: ((EventAccumulatorBinderModel) -> Unit)? = null,
        private val pinClick: ((Int) -> Unit)? = null,
        private val eventAccumulatorViewModel: EventAccumulatorViewModel
) : BaseItemViewHolder<EventAccumulatorBinderModel>(binding.root) {
    /**
     * Null until the first expand tap, then holds the agent of the most recent tap so that bind
     * can clear it when the holder is reused for another row.
     */
    private var animationAgent: AnimationAgent? = null

    /**
     * Runs once per holder, so these colors and the pin checkbox visibility come from
     * eventAccumulatorViewModel and never from the row data.
     */
    init {
        with(binding) {
            betTypeCaption.setTextColor(ContextCompat.getColor(context, eventAccumulatorViewModel.betTypeCaptionResColor))
            placementPrice.setTextColor(ContextCompat.getColor(context, eventAccumulatorViewModel.placementPriceResColor))
            betAmmount.setTextColor(ContextCompat.getColor(context, eventAccumulatorViewModel.betAmmountResColor))
            returnAmmount.setTextColor(ContextCompat.getColor(context, eventAccumulatorViewModel.returnAmmountResColor))
            clearAmount.setTextColor(ContextCompat.getColor(context, eventAccumulatorViewModel.clearAmountResColor))
            betAmmountTitle.setTextColor(ContextCompat.getColor(context, eventAccumulatorViewModel.betAmmountTitleResColor))
            returnTitle.setTextColor(ContextCompat.getColor(context, eventAccumulatorViewModel.returnTitleResColor))
            cardViewParent.setCardBackgroundColor(ContextCompat.getColor(context, eventAccumulatorViewModel.cardViewParentResColor))
            accumulatorExpandButton.setCardBackgroundColor(ContextCompat.getColor(context, eventAccumulatorViewModel.accumulatorExpandButtonResColor))
            accumualorExpandStateImageView.setColorFilter(ContextCompat.getColor(context, eventAccumulatorViewModel.accumualorExpandStateImageViewResColor))
            atPlacementText.setTextColor(ContextCompat.getColor(context, eventAccumulatorViewModel.atPlacementTextResColor))
            pinCheckBox.visibility = eventAccumulatorViewModel.pinCheckBoxVisibility
            // multiSize reuses the caption's color resource rather than a separate one.
            multiSize.setTextColor(ContextCompat.getColor(context, eventAccumulatorViewModel.betTypeCaptionResColor))
            betTypeCaption.setTextColor(ContextCompat.getColor(context, eventAccumulatorViewModel.betTypeCaptionResColor))
            betTypeCaption.setTextStyle(R.font.open_sans_bold)
            betTypeCaption.setCapsOff()
        }
    }

    override fun bind(data: EventAccumulatorBinderModel) {
        // The agent is cleared before new data is written, because a recycled holder may still
        // hold the agent of a tap made on the previous row.
        animationAgent?.clear()

        with(binding) {

            betTypeCaption.text = data.typeCaption
            betAmmount.text = data.price
            returnAmmount.text = data.returns
            // Visibility and text are set separately: clearAmount shows only when totalBonus is
            // non-null, and the boost container only when boostPercentage is non-null, although
            // their texts are assigned either way.
            clearAmount.isVisible = data.totalBonus != null
            boostPercentageContainer.isVisible = data.boostPercentage != null
            clearAmount.text = data.computeClearAmount()
            boostPercentage.text = data.boostPercentage
            // The choices value is formatted into the R.string.choices template.
            accumulatorChoices.text = context.getString(R.string.choices, data.choices)

            // With a null expandColorRes, the choices text and arrow keep their previous colors,
            // either the init colors or those left by an earlier bind of this holder.
            data.expandColorRes?.let {
                val color = ContextCompat.getColor(context, it)
                accumulatorChoices.setTextColor(color)
                accumualorExpandStateImageView.setColorFilter(color)
            }

            // The listener is rebuilt on every bind so that the lambda captures this row's data
            // and not a previously bound row.
            accumulatorExpandButton.setSafeOnClickListener(View.OnClickListener(animateExpandArrow(data)))
            // A null expandStateIcon passes null, which removes the arrow drawable.
            accumualorExpandStateImageView.setImageDrawable(data.expandStateIcon?.let {
                ContextCompat.getDrawable(
                        context,
                        it
                )
            })

            placementPrice.text = data.oddPlaced
            multiSize.visibility = data.multiplesVisibility
            multiSize.text = data.multiplier
            atPlacementText.text = "@"
            // The pinned state drives both the icon and the opacity, giving 1f when pinned and
            // 0.5f when not.
            selectionCheckBox.setImageResource(if (data.isPinned) R.drawable.ic_vector_pinned else R.drawable.ic_vector_unpined)
            pinCheckBox.alpha = if (data.isPinned) 1f else 0.5f
            // The row id is passed to pinClick; when pinClick is null the tap does nothing.
            pinCheckBox.setSafeOnClickListener { pinClick?.invoke(data.id) }
            returnTitle.text = context.getString(data.returnDefinition)
            // bottomCornersRadius is a dimension resource id, not a pixel value.
            handleRoundCorners(data.bottomCornersRadius)
            // freeBetVisibility is a pair: first sets the free-bet badge and second sets the bet
            // amount title.
            freeBet.visibility = data.freeBetVisibility.first
            betAmmountTitle.visibility = data.freeBetVisibility.second
            isSuspendedView.visibility = data.isSuspendVisibility
        }
    }


    /**
     * Builds from the current shape model so the top corners are kept, and sets both bottom
     * corners to the same rounded radius in pixels, resolved from the dimension resource.
     */
    private fun handleRoundCorners(bottomCornersRadius: Int) {
        binding.cardViewParent.shapeAppearanceModel =
                binding.cardViewParent.shapeAppearanceModel.toBuilder()
                        .setBottomRightCorner(
                                CornerFamily.ROUNDED,
                                context.resources.getDimension(bottomCornersRadius)
                        )
                        .setBottomLeftCorner(
                                CornerFamily.ROUNDED,
                                context.resources.getDimension(bottomCornersRadius)
                        )
                        .build()
    }

    /**
     * Returns the click handler. When expandTapped is null a tap does nothing; otherwise it starts
     * an 800 ms bounce rotation and calls expandTapped with the model captured at bind time only
     * in the onEnd action, so the callback waits for the animation.
     */
    private fun animateExpandArrow(data: EventAccumulatorBinderModel): (View) -> Unit =
            { _ ->
                if (expandTapped != null) {
                    val onEndAction: () -> Unit = { expandTapped.invoke(data) }

                    // The agent is stored in the field before it starts so a later bind can clear
                    // it.
                    animationAgent = binding.accumualorExpandStateImageView.semiRotateCounterClockWise()
                    animationAgent!!
                            .duration(800)
                            .interpolate(BounceInterpolator())
                            .onEnd(onEndAction)
                            .start()
                }
            }
}
