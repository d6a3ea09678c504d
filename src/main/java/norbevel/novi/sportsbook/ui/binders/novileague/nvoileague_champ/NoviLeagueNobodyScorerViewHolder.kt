/*
 * Renders one "nobody" scorer row. bind copies the model's caption, visibility flags, icon and
 * color resources onto the views, and wires the card click to send the same model back through the
 * callback.
 */
package norbevel.novi.sportsbook.ui.binders.novileague.nvoileague_champ

import androidx.core.content.ContextCompat

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.NovileagueNobodyScorerHolderBinding
import norbevel.novi.sportsbook.models.novileague.novileague_champ.PlayerScoreNobodyModel
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener

class NoviLeagueNobodyScorerViewHolder(
     val binding: NovileagueNobodyScorerHolderBinding,
    private val placePredictionAction: (PlayerScoreNobodyModel) -> Unit
) : BaseItemViewHolder<PlayerScoreNobodyModel>(binding.root) {

    /**
     * Each call sets every view and replaces the card's click listener, so a recycled holder keeps
     * no state from the item it showed before.
     */
    override fun bind(data: PlayerScoreNobodyModel) {
        with(binding) {
            nobodyPlayerName.text = data.caption

            // uiStateHome and uiStateHomeLoading are used directly as View visibility constants
            // such as View.VISIBLE or View.GONE, so the model decides what shows.
            gameAnswered.visibility = data.uiStateHome
            betSlipProgress.visibility = data.uiStateHomeLoading

            gameAnswered.setImageResource(data.uiStateHomeImg)

            // backgroundColorHome and textColorHome are color resource ids, turned into color ints
            // through ContextCompat.getColor.
            nobodyPlayerName.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    data.backgroundColorHome
                )
            )

            nobodyPlayerName.setTextColor(
                ContextCompat.getColor(
                    context,
                    data.textColorHome
                )
            )

            // The lambda captures this bind's data, so a click reports the model currently shown.
            cardNobodyPlayer.setSafeOnClickListener {
               placePredictionAction.invoke(data)
            }
        }
    }
}
