/*
 * Shows one live tennis match row and reports taps back to its owner. bind copies the model's
 * captions, visibility flags, icons and odds into the nested tennis layout, then showTennisScore
 * fills the six score fields. Taps on the row and on the favourite container both go through the
 * one gameAction callback, told apart by the LiveGameActionClick value in the Triple. The three
 * bet views get attach in onAttach and dispose in onDetach.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.livepage

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.HolderGameTenisBinding
import norbevel.novi.sportsbook.models.live_page.LiveGameActionClick
import norbevel.novi.sportsbook.models.live_page.LiveGameTennisViewModel
import norbevel.novi.sportsbook.ui.adapters.binders.bindOdds
import norbevel.novi.sportsbook.utils.extensions.setMargins
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener

/**
 * gameAction receives the bet context id, the kind of tap and the sport id; both ids are nullable
 * and are passed through unchecked.
 */
class TennisLiveGameViewHolder(
    private val binding: HolderGameTenisBinding,
    private val gameAction:(Triple<Int?, LiveGameActionClick, String?>) -> Unit
) : BaseItemViewHolder<LiveGameTennisViewModel>(binding.root) {

    override fun bind(data: LiveGameTennisViewModel) {
        binding.viewGameLightTennis.txtGameStatus.setText(data.phaseCaption)
        binding.viewGameLightTennis.txtGameHome.setText(data.teamNames.first)
        binding.viewGameLightTennis.txtGameAway.setText(data.teamNames.second)

        binding.cardViewContainer.setMargins(null,null,null,data.marginBottom)

        binding.viewGameLightTennis.imgGameStream.visibility = data.hasStreamVisibility
        // The odds come from betItemModel through the shared bindOdds extension, which gets
        // betOne, betTwo and betThree in that order.
        with(data.betItemModel){
            this.bindOdds(
                binding.viewGameLightTennis.betOne,
                binding.viewGameLightTennis.betTwo,
                binding.viewGameLightTennis.betThree
            )
        }

        // Which player has the ball is shown only through visibility; both views get the same icon
        // below, so the home and away flags decide which one appears.
        binding.viewGameLightTennis.viewGameBallOccupancyHome.visibility = data.ballPosition.home
        binding.viewGameLightTennis.viewGameBallOccupancyAway.visibility = data.ballPosition.away
        binding.viewGameLightTennis.ballOccLayout.visibility = data.ballPositionLayout

        binding.viewGameLightTennis.viewGameBallOccupancyHome.setImageResource(data.icon)
        binding.viewGameLightTennis.viewGameBallOccupancyAway.setImageResource(data.icon)

        binding.viewGameLightTennis.favouriteImg.setImageResource(data.favouritesImg)

        // Listeners are set on every bind so each lambda captures the current data; a recycled
        // holder then reports the new item's ids, not the previous item's.
        binding.root.setSafeOnClickListener {
            gameAction(Triple(data.betContextId, LiveGameActionClick.GAME, data.sportId))
        }
        binding.viewGameLightTennis.favouriteImgContainer.setSafeOnClickListener {
            gameAction(Triple(data.betContextId, LiveGameActionClick.FAVOURITE, data.sportId))
        }

        showTennisScore(data)
    }

    /**
     * Each field falls back to "0" when the model, gameScore or that field is null; a null
     * gameScore shows 0 in all six fields.
     */
    private fun showTennisScore(tennisGameInfoModel: LiveGameTennisViewModel?) {

        binding.viewGameLightTennis.txtGameHomeScore.text = tennisGameInfoModel?.gameScore?.player1Score?:"0"
        binding.viewGameLightTennis.txtGameAwayScore.text = tennisGameInfoModel?.gameScore?.player2Score?:"0"

        // The Game views show game points and the Extra views show sets.
        binding.viewGameLightTennis.txtGameHomeScoreGame.text = tennisGameInfoModel?.gameScore?.player1GamePoints?:"0"
        binding.viewGameLightTennis.txtGameAwayScoreGame.text = tennisGameInfoModel?.gameScore?.player2GamePoints?:"0"

        binding.viewGameLightTennis.txtGameHomeScoreExtra.text = tennisGameInfoModel?.gameScore?.player1Sets?:"0"
        binding.viewGameLightTennis.txtGameAwayScoreExtra.text = tennisGameInfoModel?.gameScore?.player2Sets?:"0"

    }

    override fun onAttach() {
        super.onAttach()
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
