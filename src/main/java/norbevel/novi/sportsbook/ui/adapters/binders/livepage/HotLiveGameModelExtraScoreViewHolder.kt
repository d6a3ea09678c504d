/*
 * Shows one live game in a list row, with a main score and an extra score for each team, and fills
 * every view from a LiveGameExtraScoreViewModel. Taps go through liveGameAction as a Triple of bet
 * context id, action kind and league name. The click listeners capture the data of the latest bind
 * call, so they report whatever that call supplied. onAttach starts the status view and the three
 * odds views, and onDetach stops them, so those views run only between the two calls.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.livepage

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.HolderHotLiveExtraScoreBinding
import norbevel.novi.sportsbook.models.live_page.LiveGameActionClick
import norbevel.novi.sportsbook.models.live_page.LiveGameExtraScoreViewModel
import norbevel.novi.sportsbook.ui.adapters.binders.bindOdds
import norbevel.novi.sportsbook.utils.extensions.setMargins
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener

class HotLiveGameModelExtraScoreViewHolder(
    private val binding: HolderHotLiveExtraScoreBinding,
    private val liveGameAction: (Triple<Int?, LiveGameActionClick, String?>) -> Unit
) : BaseItemViewHolder<LiveGameExtraScoreViewModel>(binding.root) {

    override fun bind(data: LiveGameExtraScoreViewModel) = binding.run {

        viewGame.txtGameStatus.bind(data)
        cardViewContainer.setMargins(bottom = data.marginBottom)
        leagueName.text = data.league

        viewGame.viewGameBallOccupancyHome.visibility = data.ballPositionVisibility.home
        viewGame.viewGameBallOccupancyAway.visibility = data.ballPositionVisibility.away
        viewGame.ballOccLayout.visibility = data.ballPositionLayout

        viewGame.txtGameHome.text = data.teamNames.first
        viewGame.txtGameAway.text = data.teamNames.second

        // A null scoreHomeAway sets both score texts to null, which shows them empty instead of
        // keeping a recycled row's old values.
        viewGame.txtGameHomeScore.text = data.scoreHomeAway?.home
        viewGame.txtGameAwayScore.text = data.scoreHomeAway?.away

        viewGame.txtGameHomeScoreExtra.text = data.scoreHomeAway?.homeExtra
        viewGame.txtGameAwayScoreExtra.text = data.scoreHomeAway?.awayExtra

        viewGame.imgGameStream.visibility = data.hasStreamVisibility
        // A null icon falls back to resource 0, which clears the image on both ball markers.
        viewGame.viewGameBallOccupancyHome.setImageResource(data.ballPositionVisibility.icon ?: 0)
        viewGame.viewGameBallOccupancyAway.setImageResource(data.ballPositionVisibility.icon ?: 0)

        viewGame.favouriteImg.setImageResource(data.favouritesImg)

        iconGame.setImageResource(data.icon)

        data.betItemModel.bindOdds(viewGame.betOne, viewGame.betTwo, viewGame.betThree)

        // The listeners are set again on every bind, so a recycled row reports the game it shows
        // now, not the one it showed before.
        root.setSafeOnClickListener {
            liveGameAction(Triple(data.betContextId, LiveGameActionClick.GAME, data.league))
        }

        viewGame.favouriteImgContainer.setSafeOnClickListener {
            liveGameAction(Triple(data.betContextId, LiveGameActionClick.FAVOURITE, data.league))
        }
    }

    override fun onAttach() = binding.run {
        super.onAttach()
        viewGame.txtGameStatus.attach()
        viewGame.betOne.attach()
        viewGame.betTwo.attach()
        viewGame.betThree.attach()
    }

    override fun onDetach() = binding.run {
        super.onDetach()
        viewGame.txtGameStatus.onRecycle()
        viewGame.betOne.dispose()
        viewGame.betTwo.dispose()
        viewGame.betThree.dispose()
    }

    /**
     * Runs only if this holder is added as an observer of a Lifecycle. It stops the status view
     * the same way onDetach does but leaves the odds views alone.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private fun onPause() {
        binding.viewGame.txtGameStatus.onRecycle()
    }
}
