/*
 * Shows a volleyball live headline from an ExtraScoreHeadLineViewModel and links its time and odd
 * views to the row's attach state. bind rewrites every field on each call because the holder is
 * reused for other models. onAttach starts the same four child views that onDetach releases, so
 * those two lists must change together.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.livepage.headlinesBinder

import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.HolderHeadlineLiveVolleyBinding
import norbevel.novi.sportsbook.models.live_page.ExtraScoreHeadLineViewModel
import norbevel.novi.sportsbook.ui.adapters.binders.bindOdds
import norbevel.novi.sportsbook.utils.extensions.load
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener

class VolleyHeadlineViewHolder(
    private val binding: HolderHeadlineLiveVolleyBinding,
    internal val headLinesAction: (id: Int) -> Unit
) : BaseItemViewHolder<ExtraScoreHeadLineViewModel>(binding.root) {
    override fun bind(data: ExtraScoreHeadLineViewModel) {
        binding.headlineLiveBgImg.load(data.bgImageUrl)
        binding.headlineLiveTime.bind(data)
        // Each side's ball marker takes its visibility straight from the model, and both markers
        // then get the same icon further down.
        binding.viewGameBallOccupancyHome.visibility = data.ballPositionVisibility.home
        binding.viewGameBallOccupancyAway.visibility = data.ballPositionVisibility.away

        binding.headlineLiveHome.text = data.teamHome
        binding.headlineLiveAway.text = data.teamAway

        // A missing score object sets all four score texts to null, which a TextView shows as
        // empty, so no old score survives recycling.
        binding.txtGameHomeScore.text = data.scoreHomeAway?.home
        binding.txtGameAwayScore.text = data.scoreHomeAway?.away
        binding.txtGameHomeScoreExtra.text = data.scoreHomeAway?.homeExtra
        binding.txtGameAwayScoreExtra.text = data.scoreHomeAway?.awayExtra

        binding.hasStreamIndicator.isVisible = data.hasStream
        binding.liveIndicator.isVisible = data.isLive

        binding.viewGameBallOccupancyHome.setImageResource(data.icon)
        binding.viewGameBallOccupancyAway.setImageResource(data.icon)

        // Without a bet item the odd views are hidden, so a recycled item's odds never show.
        val hasOdds = data.betItemModel != null
        binding.headlineLiveOdd1.isVisible = hasOdds
        binding.headlineLiveOddX.isVisible = hasOdds
        binding.headlineLiveOdd2.isVisible = hasOdds
        data.betItemModel?.let {
            it.bindOdds(
                binding.headlineLiveOdd1,
                binding.headlineLiveOddX,
                binding.headlineLiveOdd2
            )
        }
        // The listener is replaced on every bind, so a tap reports the id of the model bound last.
        binding.root.setSafeOnClickListener {
            headLinesAction(data.id)
        }
    }

    override fun onAttach() {
        super.onAttach()

        binding.apply {
            headlineLiveTime.attach()
            headlineLiveOdd1.attach()
            headlineLiveOddX.attach()
            headlineLiveOdd2.attach()
        }
    }

    override fun onDetach() {
        super.onDetach()

        binding.apply {
            headlineLiveTime.onRecycle()
            headlineLiveOdd1.dispose()
            headlineLiveOddX.dispose()
            headlineLiveOdd2.dispose()
        }
    }

    /**
     * This runs only while the holder is registered as an observer of a lifecycle; on pause it
     * releases just the time view and leaves the odds attached.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private fun onPause() {
        itemView
        binding.headlineLiveTime.onRecycle()
    }
}
