/*
 * Shows a pre-live headline card with background, teams, a fixed start time, odds, a stream badge
 * and a zero-odds badge, and reports taps with the item's betContextId. It has no running time
 * view, so only the three odd views follow the attach and dispose cycle.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.livepage.headlinesBinder

import android.view.View
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.HolderHeadlinePreliveBinding
import norbevel.novi.sportsbook.models.live_page.PreLiveHeadLineViewModel
import norbevel.novi.sportsbook.ui.adapters.binders.bindOdds
import norbevel.novi.sportsbook.utils.extensions.load
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener

class HeadlinePreLiveViewHolder(
    private val binding: HolderHeadlinePreliveBinding,
    private val headLinesAction:(Int) -> Unit
) : BaseItemViewHolder<PreLiveHeadLineViewModel>(binding.root)
{
    override fun bind(data: PreLiveHeadLineViewModel) {

        binding.headlineLiveBgImg.load(data.bgImageUrl)

        // Hidden for a null or empty odds list; bindOdds still runs for an empty non-null one.
        binding.headlineLiveOddsCnt.visibility = if (data.betItemModel.isNullOrEmpty()) View.GONE else View.VISIBLE
        if(data.betItemModel!=null) data.betItemModel!!.bindOdds(binding.headlineLiveOdd1, binding.headlineLiveOddX, binding.headlineLiveOdd2)

        binding.headlineLiveHome.text = data.teamHome
        binding.headlineLiveAway.text = data.teamAway
        // The start time is plain text, set once per bind.
        binding.headlineLiveTime.text = data.startTime

        binding.hasStreamIndicator.visibility = if (data.hasStream) View.VISIBLE else View.GONE
        handleGaniotaView(data.hasZeroOdds)

        binding.root.setSafeOnClickListener {
            headLinesAction(data.betContextId)
        }
    }

    /**
     * Shows the zero-odds badge when hasZeroOdds is true and sets it to GONE otherwise, so no
     * space is kept for it.
     */
    private fun handleGaniotaView(hasZeroOdds: Boolean) {
        if (hasZeroOdds) {
            binding.zeroOddsIndicator.visibility = View.VISIBLE
        } else binding.zeroOddsIndicator.visibility = View.GONE
    }

    override fun onAttach() {
        super.onAttach()
        binding.headlineLiveOdd1.attach()
        binding.headlineLiveOddX.attach()
        binding.headlineLiveOdd2.attach()
    }

    override fun onDetach() {
        super.onDetach()
        binding.headlineLiveOdd1.dispose()
        binding.headlineLiveOddX.dispose()
        binding.headlineLiveOdd2.dispose()
    }
}
