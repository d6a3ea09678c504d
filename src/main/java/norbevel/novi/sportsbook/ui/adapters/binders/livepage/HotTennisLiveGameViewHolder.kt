/*
 * Binds one live tennis game row. It fills in the phase, team names, league, stream icon, ball
 * markers and three odds buttons from a LiveGameTennisViewModel, then writes the point, game and
 * set scores. Taps on the row and on the favourite icon are passed to gameAction. The odds views
 * get their content in bind, are attached in onAttach and are disposed in onDetach.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.livepage

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.HolderHotGameTennisBinding
import norbevel.novi.sportsbook.models.live_page.LiveGameActionClick
import norbevel.novi.sportsbook.models.live_page.LiveGameTennisViewModel
import norbevel.novi.sportsbook.ui.adapters.binders.bindOdds
import norbevel.novi.sportsbook.utils.extensions.setMargins
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener

class HotTennisLiveGameViewHolder(
    private val binding: HolderHotGameTennisBinding,
    private val gameAction: (Triple<Int?, LiveGameActionClick, String?>) -> Unit
) : BaseItemViewHolder<LiveGameTennisViewModel>(binding.root) {
    override fun bind(data: LiveGameTennisViewModel) {
        binding.apply {
            viewGameLightTennis.txtGameStatus.text = data.phaseCaption
            viewGameLightTennis.txtGameHome.text = data.teamNames.first
            viewGameLightTennis.txtGameAway.text = data.teamNames.second
            leagueName.text = data.league
            // The bottom margin comes from each model, so items in the same list can be spaced
            // differently.
            cardViewContainer.setMargins(bottom = data.marginBottom)
            viewGameLightTennis.imgGameStream.visibility = data.hasStreamVisibility
            data.betItemModel.bindOdds(
                betOne = viewGameLightTennis.betOne,
                betTwo = viewGameLightTennis.betTwo,
                betThree = viewGameLightTennis.betThree
            )
            // Home and away markers get their visibility separately, and the layout holding them
            // has its own visibility, which can hide both at once.
            viewGameLightTennis.viewGameBallOccupancyHome.visibility = data.ballPosition.home
            viewGameLightTennis.viewGameBallOccupancyAway.visibility = data.ballPosition.away
            viewGameLightTennis.ballOccLayout.visibility = data.ballPositionLayout
            // The one icon resource in data.icon is used for both ball markers and for iconGame.
            viewGameLightTennis.viewGameBallOccupancyHome.setImageResource(data.icon)
            viewGameLightTennis.viewGameBallOccupancyAway.setImageResource(data.icon)
            viewGameLightTennis.favouriteImg.setImageResource(data.favouritesImg)
            iconGame.setImageResource(data.icon)

            // Listeners are set again on every bind, so a recycled holder reports the ids of the
            // item it shows now.
            root.setSafeOnClickListener {
                gameAction(Triple(data.betContextId, LiveGameActionClick.GAME, data.sportId))
            }
            viewGameLightTennis.favouriteImgContainer.setSafeOnClickListener {
                gameAction(Triple(data.betContextId, LiveGameActionClick.FAVOURITE, data.sportId))
                // The image is set again from data.favouritesImg after the callback, so it changes
                // only if that value reads differently once gameAction has run.
                viewGameLightTennis.favouriteImg.setImageResource(data.favouritesImg)
            }
        }
        // Runs after the apply block, so the scores are written on every bind.
        showTennisScore(data)
    }

    /**
     * Method for showing Tennis Score.
     */
    private fun showTennisScore(tennisGameInfoModel: LiveGameTennisViewModel?) {
        binding.viewGameLightTennis.apply {
            // Score maps to the main fields, GamePoints to the "Game" fields, and Sets to the
            // "Extra" fields.
            txtGameHomeScore.text = tennisGameInfoModel?.gameScore?.player1Score ?: "0"
            txtGameAwayScore.text = tennisGameInfoModel?.gameScore?.player2Score ?: "0"

            txtGameHomeScoreGame.text = tennisGameInfoModel?.gameScore?.player1GamePoints ?: "0"
            txtGameAwayScoreGame.text = tennisGameInfoModel?.gameScore?.player2GamePoints ?: "0"

            txtGameHomeScoreExtra.text = tennisGameInfoModel?.gameScore?.player1Sets ?: "0"
            txtGameAwayScoreExtra.text = tennisGameInfoModel?.gameScore?.player2Sets ?: "0"
        }
    }

    override fun onAttach() {
        super.onAttach()
        // These three calls mirror the three dispose calls in onDetach.
        binding.viewGameLightTennis.betOne.attach()
        binding.viewGameLightTennis.betTwo.attach()
        binding.viewGameLightTennis.betThree.attach()

    }

    override fun onDetach() {
        super.onDetach()
        binding.viewGameLightTennis.betOne.dispose()
        binding.viewGameLightTennis.betTwo.dispose()
        binding.viewGameLightTennis.betThree.dispose()
    }

}
