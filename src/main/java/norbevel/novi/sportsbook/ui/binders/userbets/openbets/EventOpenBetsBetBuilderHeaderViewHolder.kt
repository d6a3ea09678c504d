/*
 * Fills a bet-builder header card from its model, covering the caption, stake, returns, choices
 * count, live score and time, sport icon, placement price and suspended tag. Unlike the
 * accumulator holder, a tap on the expand button calls expandTapped straight away, with no
 * animation.
 */
package norbevel.novi.sportsbook.ui.binders.userbets.openbets

import androidx.core.content.ContextCompat

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderEventBetBuilderUserBetsBinding
import norbevel.novi.sportsbook.models.live_page.openbets.EventBetBuilderBinderModel
import norbevel.novi.sportsbook.ui.views.IGameTimeTextViewModel
import norbevel.novi.sportsbook.utils.extensions.prependAtSign
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener

class EventOpenBetsBetBuilderHeaderViewHolder(
        private val binding: HolderEventBetBuilderUserBetsBinding,
        internal val expandTapped: (EventBetBuilderBinderModel) -> Unit
) : BaseItemViewHolder<EventBetBuilderBinderModel>(binding.root) {
    override fun bind(data: EventBetBuilderBinderModel) {
        with(binding) {
            betTypeCaption.text = data.typeCaption
            betAmmount.text = data.price
            returnAmmount.text = data.returns

            // A null expandStateIcon removes the arrow drawable.
            accumualorExpandStateImageView.setImageDrawable(data.expandStateIcon?.let {
                ContextCompat.getDrawable(
                        context,
                        it
                )
            })

            accumulatorChoices.text = context.getString(R.string.choices, data.choices)

            // The choices text is white while expanded and colorGreyOpaque while collapsed.
            accumulatorChoices.setTextColor(
                    ContextCompat.getColor(
                            context,
                            if (data.isExpanded) R.color.white
                            else R.color.colorGreyOpaque
                    )
            )

            // The lambda captures the model bound here, so a tap reports the row currently shown.
            accumulatorExpandButton.setSafeOnClickListener { expandTapped(data) }

            // A null liveGameConformer gives null for the score, time model and event info alike.
            openBetScoreInfo.text = data.liveGameConformer?.scoreCaption
            // A non-null conformer must implement IGameTimeTextViewModel, or the cast throws
            // ClassCastException.
            time.bind(data.liveGameConformer as IGameTimeTextViewModel?, false)
            txtOpenBetsDefCaption2.text = data.liveGameConformer?.eventInfo
            sportImageView.setImageDrawable(ContextCompat.getDrawable(context, data.sportIcon))
            // The at-sign prefix is added only when overriddenTotalPrice is non-null, while
            // visibility is controlled separately by placementPriceVisibility.
            placementPrice.text = data.overriddenTotalPrice?.prependAtSign()
            placementPrice.visibility = data.placementPriceVisibility
            // Only the third element of the tagVisibility triple is used here, for the suspended
            // tag.
            isSuspended.visibility = data.tagVisibility.third
        }
    }
}
