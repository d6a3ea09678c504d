/*
 * Fills a standard live game row from a LiveGameViewModel, adding card badges and goal markers to
 * the status, names, scores, possession markers and odds. Here scoreHomeAway is a non-null Pair of
 * strings, and each side's score is mapped before display. The lifecycle path matches the
 * extra-score holder: the status and bet views are attached in onAttach and released in onDetach,
 * and an ON_PAUSE callback releases the status view again.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.livepage

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.HolderGameLiveBinding
import norbevel.novi.sportsbook.models.live_page.LiveGameActionClick
import norbevel.novi.sportsbook.models.live_page.LiveGameViewModel
import norbevel.novi.sportsbook.ui.adapters.binders.bindOdds
import norbevel.novi.sportsbook.utils.extensions.setMargins
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener

/**
 * Holder for a standard live game row showing cards, goals and a home/away score; taps report
 * (betContextId, action, null).
 */
class LiveGameModelViewHolder(internal val binding : HolderGameLiveBinding,
                              private val liveGameAction : (Triple<Int?, LiveGameActionClick, String?>) -> Unit)
    : BaseItemViewHolder<LiveGameViewModel>(binding.root){

    override fun bind(data : LiveGameViewModel) = with(binding)
    {
        viewGame.txtGameStatus.bind(data)
        cardViewContainer.setMargins(bottom = data.marginBottom)
        // Each card badge takes its visibility and its text from separate fields of data.cards, so
        // setting the text never changes whether the badge shows.
        viewGame.imgGameHomeCard.visibility = data.cards.home
        viewGame.imgGameHomeCard.text = data.cards.homeTxt
        viewGame.imgGameAwayCard.visibility = data.cards.away
        viewGame.imgGameAwayCard.text = data.cards.awayTxt
        viewGame.viewGameBallOccupancyHome.visibility = data.ballPositionVisibility.home
        viewGame.viewGameBallOccupancyAway.visibility = data.ballPositionVisibility.away
        // Both possession markers receive the same icon, and a null icon becomes resource 0, which
        // clears the drawable. The visibilities above choose the side.
        viewGame.viewGameBallOccupancyHome.setImageResource(data.ballPositionVisibility.icon ?: 0)
        viewGame.viewGameBallOccupancyAway.setImageResource(data.ballPositionVisibility.icon ?: 0)
        viewGame.ballOccLayout.visibility = data.ballPositionLayout
        viewGame.txtGameHome.text = data.teamNames.first
        viewGame.txtGameAway.text = data.teamNames.second
        // A score of "-1" is shown as "0"
        viewGame.txtGameHomeScore.text = if(data.scoreHomeAway.first == "-1") "0" else data.scoreHomeAway.first
        // The check is exact string equality: Pair("-1", "2") shows 0 and 2, while any other text,
        // such as "-1 " with a trailing space, is shown unchanged.
        viewGame.txtGameAwayScore.text = if(data.scoreHomeAway.second == "-1") "0" else data.scoreHomeAway.second
        viewGame.imgGameStream.visibility = data.hasStreamVisibility
        viewGame.favouriteImg.setImageResource(data.favouritesImg)
        viewGame.goalHome.visibility = data.goalVisibility.first
        viewGame.goalAway.visibility = data.goalVisibility.second

        // The three bet views filled here are the same ones attached and disposed below, so
        // changing the slot count means editing bind, onAttach and onDetach together.
        data.betItemModel.bindOdds(viewGame.betOne, viewGame.betTwo, viewGame.betThree)

        // The whole row reports GAME and the favourite container reports FAVOURITE. Both pass
        // betContextId as is, so a null id reaches liveGameAction unchanged.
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
     * This only fires if the holder is observing a Lifecycle. On pause it repeats the onRecycle
     * call that onDetach makes on the status view.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private fun onPause()
    {
        binding.viewGame.txtGameStatus.onRecycle()
    }

}
