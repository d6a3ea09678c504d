/*
 * Shows one bet section row: bind fills three odd views, shows or hides the versus caption, pads
 * the section and picks its background shape by whether it is the last row, then tints the item
 * view. onAttach and onDetach attach and dispose the same three odd views when the row is attached
 * and detached.
 */
package norbevel.novi.sportsbook.ui.adapters.binders

import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderV2BetSectionBindersBinding
import norbevel.novi.sportsbook.models.BetItemUIModel
import norbevel.novi.sportsbook.utils.extensions.setPixelPadding

class EventOddsViewHolder(
    val binding: HolderV2BetSectionBindersBinding
) : BaseItemViewHolder<BetItemUIModel>(
    binding.root
) {
    override fun bind(data: BetItemUIModel) = with(binding) {
        val context = itemView.context
        val betItem = data.betItem
        itemView.run {
            betItem.betItems.bindOdds(betOne, betTwo, betThree)
            // A null isVersus counts as false; the caption text is set either way, and only
            // visibility and color change.
            if (betItem.isVersus == true) {
                betVersusTitle.text = betItem.versusCaption
                betVersusTitle.isVisible = true
                // textVSColor is a color resource id, resolved before use.
                betVersusTitle.setTextColor(ContextCompat.getColor(context, data.textVSColor))
            } else {
                betVersusTitle.text = betItem.versusCaption
                betVersusTitle.isVisible = false
            }
            // Padding is identical in both branches; the last row gets a bottom-rounded shape,
            // others a plain rectangle.
            if (betItem.isLastItem == true) {
                betSectionRoot.setPixelPadding(
                    start = betItem.betItemPadding?.start,
                    top = betItem.betItemPadding?.top,
                    end = betItem.betItemPadding?.end,
                    bottom = betItem.betItemPadding?.bottom
                )
                betSectionRoot.background = ContextCompat.getDrawable(
                    context,
                    R.drawable.shape_rounded_bottom_without_color
                )
            } else {
                betSectionRoot.setPixelPadding(
                    start = betItem.betItemPadding?.start,
                    top = betItem.betItemPadding?.top,
                    end = betItem.betItemPadding?.end,
                    bottom = betItem.betItemPadding?.bottom
                )
                betSectionRoot.background = ContextCompat.getDrawable(
                    context,
                    R.drawable.shape_rectangle
                )
            }
            // Runs on itemView, the innermost receiver; backgroundColor is a color resource id.
            setTintColor(data.backgroundColor)
        }
    }

    override fun onAttach() {
        super.onAttach()
        itemView.apply {
            binding.run {
                betOne.attach()
                betTwo.attach()
                betThree.attach()
            }
        }
    }

    override fun onDetach() {
        super.onDetach()
        itemView.apply {
            binding.run {
                // Disposes what onAttach attached, keeping the calls paired per attachment.
                betOne.dispose()
                betTwo.dispose()
                betThree.dispose()
            }
        }
    }
}
