/*
 * Fills the tennis headline banner on the live page: background image, phase caption, teams, live
 * and stream indicators, three odds, serve markers and a score grid. bind sets every view from the
 * model and then registers a root click that reports the game's betContextId. The three odds views
 * follow the holder's lifecycle: onAttach calls attach on each, and onDetach calls dispose on
 * each.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.livepage

import android.view.View

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.HolderLiveBannerTennisBinding
import norbevel.novi.sportsbook.models.live_page.LiveHeadLineTennisViewModel
import norbevel.novi.sportsbook.ui.adapters.binders.bindOdds
import norbevel.novi.sportsbook.utils.extensions.load
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener

class TennisLiveBannerViewHolder(
    private val binding: HolderLiveBannerTennisBinding,
    val gameAction: (Int) -> Unit
) : BaseItemViewHolder<LiveHeadLineTennisViewModel>(binding.root) {

    override fun bind(data: LiveHeadLineTennisViewModel) {
        with(data) {
            binding.headlineLiveBgImg.load(bgImageUrl)
            binding.headlineLiveTime.text = phaseCaption
            binding.headlineLiveHome.text = teamHome
            binding.headlineLiveAway.text = teamAway
            // isLive is compared with true, so both null and false hide the indicator.
            binding.liveIndicator.visibility = if (isLive == true) View.VISIBLE else View.GONE
            binding.hasStreamIndicator.visibility = hasStreamVisibility

            // Assigns the bet model's odds to the three views in the order 1, X, 2.
            data.betItemModel.bindOdds(
                binding.headlineLiveOdd1,
                binding.headlineLiveOddX,
                binding.headlineLiveOdd2)
            // The home and away markers take their visibility from ballPosition, and both show the
            // same icon resource.
            binding.viewGameBallOccupancyHome.visibility = ballPosition.home
            binding.viewGameBallOccupancyAway.visibility = ballPosition.away
            binding.ballOccLayout.visibility = ballPositionLayout
            binding.viewGameBallOccupancyHome.setImageResource(icon)
            binding.viewGameBallOccupancyAway.setImageResource(icon)

            // Registered again on every bind, so a tap reports the betContextId of the game
            // currently shown.
            binding.root.setSafeOnClickListener {
                gameAction.invoke(data.betContextId)
            }
            showTennisScore(data)
        }
    }

    /**
     * Accepts a nullable model. A null model, or a null gameScore, leaves all six fields showing
     * "0".
     */
    private fun showTennisScore(tennisGameInfoModel: LiveHeadLineTennisViewModel?) {
        with(binding) {
            // Each score defaults on its own. For example, if player1Score is null but
            // player2Score is "15", the grid shows 0 and 15.
            txtGameHomeScore.text = tennisGameInfoModel?.gameScore?.player1Score ?: "0"
            txtGameAwayScore.text = tennisGameInfoModel?.gameScore?.player2Score ?: "0"
            txtGameHomeScoreGame.text = tennisGameInfoModel?.gameScore?.player1GamePoints ?: "0"
            txtGameAwayScoreGame.text = tennisGameInfoModel?.gameScore?.player2GamePoints ?: "0"
            txtGameHomeScoreExtra.text = tennisGameInfoModel?.gameScore?.player1Sets ?: "0"
            txtGameAwayScoreExtra.text = tennisGameInfoModel?.gameScore?.player2Sets ?: "0"
        }
    }

    /**
     * The odds views are attached after the base class runs its own attach handling.
     */
    override fun onAttach() {
        super.onAttach()
        binding.headlineLiveOdd1.attach()
        binding.headlineLiveOddX.attach()
        binding.headlineLiveOdd2.attach()
    }

    /**
     * Each odds view is disposed when the row detaches. If the holder is reused, onAttach attaches
     * them again.
     */
    override fun onDetach() {
        super.onDetach()
        binding.headlineLiveOdd1.dispose()
        binding.headlineLiveOddX.dispose()
        binding.headlineLiveOdd2.dispose()
    }

}
