/*
 * Fills a recycled open-bets row with a bet-builder header: bet type, stake and returns, choices
 * count, score, time and event info from the optional live data, sport and pin icons, and three
 * tag visibilities. Each call to bind sets every view again from the model, so nothing from the
 * row's previous item stays visible. The expand arrow is the one exception: it is hidden once when
 * the holder is created.
 */
package norbevel.novi.sportsbook.ui.binders.static_

import android.view.View
import androidx.core.content.ContextCompat
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderUserOpenBetBuilderUserBetsBinding
import norbevel.novi.sportsbook.models.live_page.openbets.EventBetBuilderBinderModel
import norbevel.novi.sportsbook.ui.views.IGameTimeTextViewModel
import norbevel.novi.sportsbook.utils.extensions.AnimationAgent

class OpenBetsBetBuilderHeaderViewHolder(private val binding: HolderUserOpenBetBuilderUserBetsBinding)
    : BaseItemViewHolder<EventBetBuilderBinderModel>(binding.root) {
    private var animationAgent: AnimationAgent? = null

    init {
        // Hidden once at creation. bind never touches this view, so it stays hidden after the
        // holder is recycled.
        binding.accumualorExpandStateImageView.visibility = View.GONE
    }

    override fun bind(data: EventBetBuilderBinderModel) {
        animationAgent?.clear()
        val color = ContextCompat.getColor(context, R.color.colorPrimaryGreyDark)

        binding.apply {
            // A missing liveGameConformer counts as not live, so the live indicator is hidden.
            val isLive = data.liveGameConformer?.isLive == true
            liveIndicatorContainer.visibility = if (isLive) View.VISIBLE else View.GONE

            accumulatorChoices.setTextColor(color)

            betTypeCaption.text = data.typeCaption
            // When shouldShowPrices is false, stake and returns both show a dash instead of the
            // model's values.
            betAmmount.text = if (data.shouldShowPrices) data.price else "-"
            returnAmmount.text = if (data.shouldShowPrices) data.returns else "-"
            accumulatorChoices.text = context.getString(R.string.choices, data.choices)
            openBetScoreInfo.text = data.liveGameConformer?.scoreCaption
            time.bind(data.liveGameConformer as IGameTimeTextViewModel?, false)
            txtOpenBetsDefCaption2.text = data.liveGameConformer?.eventInfo
            sportImageView.setImageDrawable(ContextCompat.getDrawable(context, data.sportIcon))

            placementPrice.text = data.overriddenTotalPriceCaption
            // isPinned is nullable; null shows the unpinned icon, the same as false.
            selectionCheckBox.setImageDrawable(ContextCompat.getDrawable(
                context, if (data.isPinned == true) R.drawable.ic_vector_pinned else R.drawable.ic_vector_unpined))

            // The tagVisibility triple is read out of order: first sets freeBet, third sets
            // isSuspended and second sets betAmmountTitle.
            freeBet.visibility = data.tagVisibility.first
            isSuspended.visibility = data.tagVisibility.third
            betAmmountTitle.visibility = data.tagVisibility.second
        }
    }
}
