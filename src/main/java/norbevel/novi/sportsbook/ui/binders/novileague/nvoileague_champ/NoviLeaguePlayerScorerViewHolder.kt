/*
 * Renders one row with two tappable player cards, home and away, from a single PlayerScoreModel.
 * bind fills both sides from paired model fields: captions, visibility flags for the answered icon
 * and the progress indicator, icon resources, and background and text color resources. A tap on
 * either card sends the same model to the callback, tagged true for home and false for away.
 */
package norbevel.novi.sportsbook.ui.binders.novileague.nvoileague_champ

import androidx.core.content.ContextCompat

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.NovileaguePlayerScorerHolderBinding
import norbevel.novi.sportsbook.models.novileague.novileague_champ.PlayerScoreModel

class NoviLeaguePlayerScorerViewHolder(
    val binding: NovileaguePlayerScorerHolderBinding,
    private val placePredictionAction: (Pair<PlayerScoreModel, Boolean>) -> Unit
) : BaseItemViewHolder<PlayerScoreModel>(binding.root) {

    override fun bind(data: PlayerScoreModel) {
        with(binding) {
            awayPlayerName.text = data.captionAway
            homePlayerName.text = data.captionHome

            // Visibility values come straight from the model as View visibility constants, and the
            // away side reads the fields ending in Away.
            gameAnswered.visibility = data.uiStateHome
            betSlipProgress.visibility = data.uiStateHomeLoading


            gameAnsweredAway.visibility = data.uiStateHomeAway
            betSlipProgressAway.visibility = data.uiStateHomeLoadingAway

            gameAnswered.setImageResource(data.uiStateHomeImg)
            gameAnsweredAway.setImageResource(data.uiStateHomeImgAway)

            // The color fields are resource ids, resolved against the context available in this
            // scope before they are applied.
            homePlayerName.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    data.backgroundColorHome
                )
            )
            awayPlayerName.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    data.backgroundColorAway
                )
            )

            homePlayerName.setTextColor(
                ContextCompat.getColor(
                    context,
                    data.textColorHome
                )
            )
            awayPlayerName.setTextColor(
                ContextCompat.getColor(
                    context,
                    data.textColorAway
                )
            )

            // Both listeners are set again on every bind. For example, tapping the away card
            // invokes the callback with (data, false).
            cardViewHomePlayer.setOnClickListener { placePredictionAction(data to true) }
            cardViewAwayPlayer.setOnClickListener { placePredictionAction(data to false) }
        }
    }
}
