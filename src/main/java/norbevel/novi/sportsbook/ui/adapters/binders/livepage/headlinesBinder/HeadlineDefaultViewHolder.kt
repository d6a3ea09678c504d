/*
 * Shows a live headline card with background image, running time, cards, score, team names, odds
 * and live and stream badges, and a tap reports the item's betContextId. The time view and the
 * three odd views are bound in bind and get attach in onAttach; in onDetach the time view gets
 * onRecycle and the odd views get dispose.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.livepage.headlinesBinder

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.HolderHeadlineLiveBinding
import norbevel.novi.sportsbook.models.live_page.LiveDefaultHeadLineViewModel
import norbevel.novi.sportsbook.ui.adapters.binders.bindOdds
import norbevel.novi.sportsbook.utils.extensions.load
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener

class HeadlineDefaultViewHolder(
    private val binding: HolderHeadlineLiveBinding,
    private val headLinesAction:(Int) -> Unit
) : BaseItemViewHolder<LiveDefaultHeadLineViewModel>(binding.root)
{
    override fun bind(data: LiveDefaultHeadLineViewModel) {

        binding.headlineLiveBgImg.load(data.bgImageUrl)

        // The time view takes the whole model and binds itself from it.
        binding.headlineLiveTime.bind(data)

        binding.headlineLiveHomeCard.visibility = data.cards.home
        binding.headlineLiveHomeCard.text = data.cards.homeTxt
        binding.headlineLiveAwayCard.text = data.cards.awayTxt
        binding.headlineLiveAwayCard.visibility = data.cards.away

        binding.headlineHomeLiveScore.text = data.scoreHomeAway.first
        binding.headlineAwayLiveScore.text = data.scoreHomeAway.second

        // The odds row is hidden for a null or empty list, yet bindOdds still runs for an empty
        // non-null list.
        binding.headlineLiveOddsCnt.visibility = if (data.betItemModel.isNullOrEmpty()) View.GONE else View.VISIBLE
        if(data.betItemModel!=null) data.betItemModel!!.bindOdds(binding.headlineLiveOdd1, binding.headlineLiveOddX, binding.headlineLiveOdd2)

        binding.headlineLiveHome.text = data.teamHome
        binding.headlineLiveAway.text = data.teamAway

        binding.liveIndicator.visibility = if (data.isLive) View.VISIBLE else View.GONE
        binding.hasStreamIndicator.visibility = if (data.hasStream) View.VISIBLE else View.GONE

        binding.root.setSafeOnClickListener {
            headLinesAction(data.betContextId)
        }
    }

    override fun onAttach() {
        super.onAttach()
        binding.headlineLiveTime.attach()
        binding.headlineLiveOdd1.attach()
        binding.headlineLiveOddX.attach()
        binding.headlineLiveOdd2.attach()
    }

    /**
     * The time view gets onRecycle rather than dispose, unlike the odd views.
     */
    override fun onDetach() {
        super.onDetach()
        binding.headlineLiveTime.onRecycle()
        binding.headlineLiveOdd1.dispose()
        binding.headlineLiveOddX.dispose()
        binding.headlineLiveOdd2.dispose()
    }

    /**
     * This runs only if the holder is registered as an observer of a Lifecycle; it then calls the
     * same onRecycle on the time view as onDetach does, on each pause.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private fun onPause() {
        binding.headlineLiveTime.onRecycle()
    }

}
