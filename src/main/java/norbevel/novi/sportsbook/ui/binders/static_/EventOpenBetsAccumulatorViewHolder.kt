/*
 * Binds an accumulator bet card in the open-bets view. The constructor colours texts, titles and
 * the expand button from resource ids held by an EventAccumulatorViewModel, and applies fixed
 * styling. bind fills stakes, returns, bonus, boost, choices, the pin icon and the free-bet flags
 * from an EventAccumulatorBinderModel. Colours come from the view model for the holder's whole
 * life, while item content comes from the binder model on every bind. handleRoundCorners shapes
 * only the bottom of the card for each item.
 */
package norbevel.novi.sportsbook.ui.binders.static_

import android.view.View

import androidx.core.content.ContextCompat

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderEventAcumulatorUserBetsBinding
import norbevel.novi.sportsbook.models.live_page.openbets.EventAccumulatorBinderModel
import norbevel.novi.sportsbook.models.live_page.openbets.EventAccumulatorViewModel
import norbevel.novi.sportsbook.utils.extensions.AnimationAgent
import norbevel.novi.sportsbook.utils.extensions.setMargins

import com.google.android.material.shape.CornerFamily

class EventOpenBetsAccumulatorViewHolder(
    private val binding: HolderEventAcumulatorUserBetsBinding,
    private val eventAccumulatorViewModel : EventAccumulatorViewModel
) : BaseItemViewHolder<EventAccumulatorBinderModel>(binding.root) {

    private var animationAgent: AnimationAgent? = null


    /**
     * These text colours are set only here, so they follow the view model given at construction
     * for every item bound later.
     */
    init {
        with(binding) {
            betTypeCaption.setTextColor(
                ContextCompat.getColor(
                    context,
                    eventAccumulatorViewModel.betTypeCaptionResColor
                )
            )
            placementPrice.setTextColor(
                ContextCompat.getColor(context, eventAccumulatorViewModel.placementPriceResColor)
            )

            betAmmount.setTextColor(
                ContextCompat.getColor(context, eventAccumulatorViewModel.betAmmountResColor)
            )
            returnAmmount.setTextColor(
                ContextCompat.getColor(context, eventAccumulatorViewModel.returnAmmountResColor)
            )
            clearAmount.setTextColor(
                ContextCompat.getColor(context, eventAccumulatorViewModel.clearAmountResColor)
            )
            betAmmountTitle.setTextColor(
                ContextCompat.getColor(context, eventAccumulatorViewModel.betAmmountTitleResColor)
            )
            returnTitle.setTextColor(
                ContextCompat.getColor(context, eventAccumulatorViewModel.returnTitleResColor)
            )
            

            cardViewParent.setCardBackgroundColor(
                ContextCompat.getColor(context, R.color.based_color)
            )

            accumulatorExpandButton.setCardBackgroundColor(
                ContextCompat.getColor(context, eventAccumulatorViewModel.accumulatorExpandButtonResColor)
            )

            // The expand-state image and the pin checkbox are hidden here, and bind never changes
            // their visibility. The drawable, colour filter and alpha that bind sets on them stay
            // out of sight unless other code shows these views.
            accumualorExpandStateImageView.visibility = View.GONE
            atPlacementText.setTextColor(
                ContextCompat.getColor(context, eventAccumulatorViewModel.atPlacementTextResColor)
            )
            pinCheckBox.visibility = View.GONE
            multiSize.setTextColor(
                ContextCompat.getColor(
                    context,
                    eventAccumulatorViewModel.betTypeCaptionResColor
                )
            )
            betTypeCaption.setTextColor(
                ContextCompat.getColor(context, eventAccumulatorViewModel.betTypeCaptionResColor)
            )
            betTypeCaption.setTextStyle(R.font.open_sans_bold)
            betTypeCaption.setCapsOff()
            cardViewParent.setMargins(8f)
            // A null typeface makes the choices text fall back to the default typeface.
            accumulatorChoices.typeface = null
        }
    }

    override fun bind(data: EventAccumulatorBinderModel) {
        animationAgent?.clear()

        with(binding) {
            betTypeCaption.text = data.typeCaption
            betAmmount.text = if (data.shouldShowPrices) data.price else "-"
            returnAmmount.text = if (data.shouldShowPrices) data.returns else "-"
            // The bonus line shows only when a bonus exists and prices are shown. For example,
            // totalBonus null with shouldShowPrices true still hides it, even though its text is
            // computed below.
            clearAmount.visibility =
                if (data.totalBonus != null && data.shouldShowPrices) View.VISIBLE else View.GONE
            // The boost container is shown exactly when boostPercentage is non-null.
            boostPercentageContainer.visibility =
                if (data.boostPercentage != null) View.VISIBLE else View.GONE
            clearAmount.text =
                if (data.shouldShowPrices) data.computeClearAmount()
                else "-"
            boostPercentage.text = data.boostPercentage
            accumulatorChoices.text = context.getString(R.string.choices, data.choices)
            // When expandColorRes is null, the choices colour and the icon filter stay as an
            // earlier bind left them. Otherwise one resolved colour is applied to both.
            data.expandColorRes?.let {
                ContextCompat.getColor(context, it).run {
                    accumulatorChoices.setTextColor(this)
                    this@with.accumualorExpandStateImageView.setColorFilter(this)
                }
            }
            // A null expandStateIcon clears the image instead of keeping the last one.
            accumualorExpandStateImageView
                .setImageDrawable(data.expandStateIcon?.let { ContextCompat.getDrawable(context, it) })
            placementPrice.text = data.oddPlaced
            multiSize.visibility = data.multiplesVisibility
            multiSize.text=data.multiplier
            atPlacementText.text = "@"
            selectionCheckBox.setImageResource(
                if(data.isPinned) R.drawable.ic_vector_pinned else R.drawable.ic_vector_unpined
            )
            // Unpinned rows show the pin at half opacity.
            pinCheckBox.alpha = if(data.isPinned) 1f else 0.5f
            returnTitle.text = context.getString(data.returnDefinition)
            handleRoundCorners((data.bottomCornersRadius))
            // freeBetVisibility is a pair: first drives the free-bet badge, and second drives the
            // stake title.
            freeBet.visibility = data.freeBetVisibility.first
            betAmmountTitle.visibility = data.freeBetVisibility.second
        }
    }

    /**
     * Takes a dimension resource id, resolves it to pixels and rounds only the two bottom corners.
     * The top corners keep whatever the current shape appearance has.
     */
    private fun handleRoundCorners(bottomCornersRadius: Int) {
        with (binding) {
            cardViewParent.run {
                shapeAppearanceModel = shapeAppearanceModel
                    .toBuilder()
                    .setBottomRightCorner(CornerFamily.ROUNDED, context.resources.getDimension(bottomCornersRadius))
                    .setBottomLeftCorner(CornerFamily.ROUNDED, context.resources.getDimension(bottomCornersRadius))
                    .build()
            }
        }
    }
}
