/*
 * Fills one super-match history row from its UI model. Team names and actual scores go straight
 * into text views, and the predicted scores, colours and visibilities are applied just as the
 * model gives them, so the holder makes no decisions of its own.
 */
package norbevel.novi.sportsbook.ui.binders.novileague.novileagueX

import android.annotation.SuppressLint
import androidx.core.content.ContextCompat
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.HolderNovileagueXSuperMatchBinding
import norbevel.novi.sportsbook.models.novileague.novileague_x.HistoryNovileagueXSuperMatchUIModel

class HistoryNovileagueXSuperMatchViewHolder(private val binding: HolderNovileagueXSuperMatchBinding) : BaseItemViewHolder<HistoryNovileagueXSuperMatchUIModel>(binding.root) {
    @SuppressLint("SetTextI18n")
    override fun bind(data: HistoryNovileagueXSuperMatchUIModel) = with(binding) {
        with(this.gameView){
            this.teamNameHome.text = data.teamHome
            this.teamNameAway.text = data.teamAway
            this.teamHomeScore.text = data.teamHomeScore
            this.teamAwayScore.text = data.teamAwayScore
            // The model holds colour resource ids, not colour ints, so each is resolved against
            // the holder's context; the one status colour tints both score squares.
            this.gameCardView.setBackgroundColor(ContextCompat.getColor(context,data.predictionBackgroundColor))
            this.scoreHomeTeam.squareCardView.setBackgroundColor(ContextCompat.getColor(context,data.predictionStatusColor))
            this.scoreAwayTeam.squareCardView.setBackgroundColor(ContextCompat.getColor(context,data.predictionStatusColor))

            this.scoreHomeTeam.score.text =  data.teamHomePredictionScore
            this.scoreAwayTeam.score.text =  data.teamAwayPredictionScore
            // Visibility values are assigned as View visibility ints, so the model can show the
            // predicted score or the lock image on each side independently.
            this.scoreHomeTeam.score.visibility =  data.homeTextViewScoreVisibility
            this.scoreAwayTeam.score.visibility =  data.awayTextViewScoreVisibility
            this.scoreHomeTeam.lockedImage.visibility =  data.homeLockImageVisibility
            this.scoreAwayTeam.lockedImage.visibility =  data.awayLockImageVisibility

        }
    }
}
