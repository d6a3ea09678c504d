/*
 * Fills one live game row, including a second pair of home and away score fields, from a
 * LiveGameExtraScoreViewModel, and ties its status view and three bet views to the holder's attach
 * cycle. bind writes each of its fields on every call, so none of the values it sets is left over
 * from the item the recycled row showed before. onAttach and onDetach then start and release the
 * status and bet views, each calling super first.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.livepage

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.HolderGameLiveExtraScoreBinding
import norbevel.novi.sportsbook.models.live_page.LiveGameActionClick
import norbevel.novi.sportsbook.models.live_page.LiveGameExtraScoreViewModel
import norbevel.novi.sportsbook.ui.adapters.binders.bindOdds
import norbevel.novi.sportsbook.utils.extensions.setMargins
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener

/**
 * Holder for a live game row with extra home/away scores; every tap goes out through
 * liveGameAction as a (betContextId, action, extra) triple, with the third slot always null here.
 */
class LiveGameModelExtraScoreViewHolder(internal val binding : HolderGameLiveExtraScoreBinding,
                                        private val liveGameAction : (Triple<Int?, LiveGameActionClick, String?>) -> Unit)
    : BaseItemViewHolder<LiveGameExtraScoreViewModel>(binding.root) {

    /**
     * scoreHomeAway is nullable: when it is null, all four score texts are set to null, which a
     * TextView shows as empty.
     */
    override fun bind(data : LiveGameExtraScoreViewModel) = with(binding)
    {
        viewGame.txtGameStatus.bind(data)
        cardViewContainer.setMargins(bottom = data.marginBottom)
        viewGame.viewGameBallOccupancyHome.visibility = data.ballPositionVisibility.home
        viewGame.viewGameBallOccupancyAway.visibility =  data.ballPositionVisibility.away
        viewGame.ballOccLayout.visibility = data.ballPositionLayout
        viewGame.txtGameHome.text = data.teamNames.first
        viewGame.txtGameAway.text = data.teamNames.second
        viewGame.txtGameHomeScore.text = data.scoreHomeAway?.home
        viewGame.txtGameAwayScore.text = data.scoreHomeAway?.away
        viewGame.txtGameHomeScoreExtra.text = data.scoreHomeAway?.homeExtra
        viewGame.txtGameAwayScoreExtra.text = data.scoreHomeAway?.awayExtra
        viewGame.imgGameStream.visibility = data.hasStreamVisibility
        // Both ball markers get the same drawable, and the visibilities set above decide which
        // side shows it. A null icon becomes resource 0, which leaves the ImageView with no
        // drawable.
        viewGame.viewGameBallOccupancyHome.setImageResource(data.ballPositionVisibility.icon ?: 0)
        viewGame.viewGameBallOccupancyAway.setImageResource(data.ballPositionVisibility.icon ?: 0)
        viewGame.favouriteImg.setImageResource(data.favouritesImg)

        // betItemModel fills betOne, betTwo and betThree together. The same three views are
        // attached in onAttach and disposed in onDetach, so a bet view added here must be added in
        // all three places.
        data.betItemModel.bindOdds(viewGame.betOne, viewGame.betTwo, viewGame.betThree)

        // Listeners are re-set on every bind so the lambdas capture the current data.betContextId, not
        // one from an earlier item.
        root.setSafeOnClickListener { liveGameAction(Triple(data.betContextId, LiveGameActionClick.GAME, null)) }
        viewGame.favouriteImgContainer.setSafeOnClickListener { liveGameAction(Triple(data.betContextId, LiveGameActionClick.FAVOURITE, null)) }

    }

    override fun onAttach() = with(binding)
    {
        super.onAttach()
        viewGame.txtGameStatus.attach()
        viewGame.betOne.attach()
        viewGame.betTwo.attach()
        viewGame.betThree.attach()
    }

    override fun onDetach() = with (binding) {
        super.onDetach()
        viewGame.txtGameStatus.onRecycle()
        viewGame.betOne.dispose()
        viewGame.betTwo.dispose()
        viewGame.betThree.dispose()
    }

    /**
     * This only runs if the holder is registered as an observer of a Lifecycle. When that
     * lifecycle pauses, it repeats onDetach's onRecycle call on the status view.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private fun onPause()
    {
        binding.viewGame.txtGameStatus.onRecycle()
    }
}
