/*
 * Fills one compact live-game card in a hot-right-now row from a LiveHotRightNowViewModel: team
 * names, score, status, ball-position markers, stream icon, league and three odds views. bind
 * writes every field on each call, so a reused holder shows nothing from its earlier game.
 * onAttach and onDetach form a pair: the status view and odds views are started when the card
 * comes on screen and released when it leaves.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.livepage

import android.view.View
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.HolderHotGameBinding
import norbevel.novi.sportsbook.models.live_page.LiveHotRightNowViewModel
import norbevel.novi.sportsbook.ui.adapters.binders.bindOdds
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener

class HotRightNowItemViewHolder(private val binding: HolderHotGameBinding, val hotRightNowAction: (LiveHotRightNowViewModel) -> Unit) :
    BaseItemViewHolder<LiveHotRightNowViewModel>(binding.root) {

    override fun bind(data: LiveHotRightNowViewModel) {
        with(binding) {
            txtGameHome.text = data.teamNames.first
            txtGameAway.text = data.teamNames.second
            txtGameStatus.bind(data)
            viewGameBallOccupancyHome.visibility = data.ballPositionVisibility.home
            viewGameBallOccupancyAway.visibility = data.ballPositionVisibility.away
            txtGameHomeScore.text = data.scoreHomeAway.first
            txtGameAwayScore.text = data.scoreHomeAway.second
            imgGameStream.visibility = data.streamVisibility
            txtTopGameLeague.text = data.league

            // Odds views are hidden when betItemModel is null, so a reused holder never shows
            // the previous game's odds.
            val oddsVisibility = if (data.betItemModel == null) View.INVISIBLE else View.VISIBLE
            // INVISIBLE rather than GONE keeps the space of the three odds views, so a card
            // without odds keeps the same height as one with odds.
            betOne.visibility = oddsVisibility
            betTwo.visibility = oddsVisibility
            betThree.visibility = oddsVisibility
            // bindOdds runs only for a non-null model; with null the odds views keep their old
            // content but stay invisible.
            data.betItemModel?.let { model ->
                model.bindOdds(betOne, betTwo, betThree)
            }
            // The listener is replaced on every bind, so a tap reports the data most recently
            // bound, not the first game this holder showed.
            binding.root.setSafeOnClickListener {
                hotRightNowAction(data)
            }
        }
    }

    override fun onAttach() {
        super.onAttach()
        with(binding) {
            // Each view started here is released in onDetach; adding a view to one list without
            // the other leaves it running or never started.
            txtGameStatus.attach()
            betOne.attach()
            betTwo.attach()
            betThree.attach()

        }
    }

    override fun onDetach() {
        super.onDetach()
        with(binding) {
            // The status view is recycled while the odds views are disposed, mirroring the attach
            // calls in onAttach one by one.
            txtGameStatus.onRecycle()
            betOne.dispose()
            betTwo.dispose()
            betThree.dispose()
        }
    }
}
