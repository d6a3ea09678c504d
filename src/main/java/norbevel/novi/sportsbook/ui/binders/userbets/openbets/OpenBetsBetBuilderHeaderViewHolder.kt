/*
 * Fills the bet-builder header row from its model: bet type, stake, returns, choice count, live
 * score and time, sport icon, pin state and tag visibility. Each bind rebuilds the click listeners
 * so they capture the current model. A tap on the expand button first spins the arrow with a
 * bounce animation, and only when that ends calls expandTapped. The AnimationAgent from the last
 * tap is kept in a field so the next bind can clear it.
 */
package norbevel.novi.sportsbook.ui.binders.userbets.openbets

import android.view.View
import android.view.animation.BounceInterpolator
import androidx.core.content.ContextCompat
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderUserOpenBetBuilderUserBetsBinding
import norbevel.novi.sportsbook.models.live_page.openbets.EventBetBuilderBinderModel
import norbevel.novi.sportsbook.utils.extensions.AnimationAgent
import norbevel.novi.sportsbook.utils.extensions.semiRotateCounterClockWise
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener

class OpenBetsBetBuilderHeaderViewHolder(private val binding: HolderUserOpenBetBuilderUserBetsBinding, internal val expandTapped: ((EventBetBuilderBinderModel) -> Unit)? = null, private val pinClick: ((Int) -> Unit)? = null) : BaseItemViewHolder<EventBetBuilderBinderModel>(binding.root) {

    /**
     * Set only when an expand tap starts an animation; null until then.
     */
    private var animationAgent: AnimationAgent? = null

    init {
        // Starting tint for the arrow, before any bind picks a tint from the expanded state.
        binding.accumualorExpandStateImageView.setColorFilter(ContextCompat.getColor(context, R.color.colorPrimaryGreyDark))
    }

    override fun bind(data: EventBetBuilderBinderModel) {
        // Holders are recycled, so clear the agent from an earlier tap before showing new data.
        animationAgent?.clear()
        // The arrow and the choices text share one color: colorGreyBBChain when expanded,
        // colorPrimaryGreyDark when collapsed.
        val color = ContextCompat.getColor(context, if (data.isExpanded) R.color.colorGreyBBChain else R.color.colorPrimaryGreyDark)
        val liveGameConformer = data.liveGameConformer
        // Shown only when a conformer exists and isLive is true; a null conformer hides it.
        binding.liveIndicatorContainer.visibility = if (liveGameConformer?.isLive == true) View.VISIBLE else View.GONE
        binding.accumualorExpandStateImageView.setColorFilter(color)
        binding.accumulatorChoices.setTextColor(color)
        binding.betTypeCaption.text = data.typeCaption
        binding.betAmmount.text = data.price
        binding.returnAmmount.text = data.returns
        // A null expandStateIcon clears the arrow image rather than leaving the previous one.
        binding.accumualorExpandStateImageView.setImageDrawable(data.expandStateIcon?.let { ContextCompat.getDrawable(context, it) })
        binding.accumulatorChoices.text = context.getString(R.string.choices, data.choices)
        // The listener is rebuilt on each bind so the tap reports this bind's model, not a
        // recycled one.
        binding.accumulatorExpandButton.setSafeOnClickListener(onSafeClick = animateExpandArrow(data))
        binding.openBetScoreInfo.text = liveGameConformer?.scoreCaption
        binding.time.bind(liveGameConformer, bgHandle = false)
        binding.txtOpenBetsDefCaption2.text = liveGameConformer?.eventInfo
        binding.sportImageView.setImageDrawable(ContextCompat.getDrawable(context, data.sportIcon))
        binding.placementPrice.text = data.overriddenTotalPriceCaption
        // isPinned is nullable; null counts as unpinned.
        binding.selectionCheckBox.setImageDrawable(ContextCompat.getDrawable(context, if (data.isPinned == true) R.drawable.ic_vector_pinned else R.drawable.ic_vector_unpined))
        binding.pinCheckBox.setSafeOnClickListener { pinClick?.invoke(data.id) }
        // The Triple's order does not follow the view order: first is the free-bet tag, third the
        // suspended tag, second the stake title.
        binding.freeBet.visibility = data.tagVisibility.first
        binding.isSuspended.visibility = data.tagVisibility.third
        binding.betAmmountTitle.visibility = data.tagVisibility.second
    }

    /**
     * Returns the click handler. With no expandTapped callback, a tap does nothing and the arrow
     * does not move.
     */
    private fun animateExpandArrow(data: EventBetBuilderBinderModel) :  (View?) -> Unit = {
        expandTapped?.let {
            // Notify the listener once the arrow rotation has finished
            val onEndAction: () -> Unit = { expandTapped?.invoke(data) }
            // The agent is stored before starting so a later bind can clear it; it runs 800 ms
            // with a bounce.
            animationAgent = binding.accumualorExpandStateImageView.semiRotateCounterClockWise().apply {
                duration(800)
                interpolate(BounceInterpolator())
                onEnd(onEndAction)
            }
            // Safe to force-unwrap here, since the agent was assigned on the line just above.
            animationAgent!!.start()
        }
    }



}
