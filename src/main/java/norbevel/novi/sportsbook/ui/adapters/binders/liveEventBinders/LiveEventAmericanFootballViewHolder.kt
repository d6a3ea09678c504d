/*
 * Renders one column of a period-score grid, with a label on top and the home and away scores
 * below it. bind first writes all texts through setData and then picks a single styling branch. A
 * header column (isTypeSet true) is made bold and returns early. Otherwise the winning side is
 * shown bold and white and the other side dimmed. Finally the label is reset to normal weight in
 * the 50% white colour.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.liveEventBinders

import android.graphics.Typeface

import androidx.core.content.ContextCompat

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderGridColumnBinding
import norbevel.novi.sportsbook.models.GameSingleMatchPreviousSets
import norbevel.novi.sportsbook.models.SetWinner

class LiveEventAmericanFootballViewHolder(private val binding: HolderGridColumnBinding) : BaseItemViewHolder<GameSingleMatchPreviousSets>(binding.root) {

    override fun bind(data: GameSingleMatchPreviousSets) {
        setData(data)

        when {
            // A null isTypeSet counts as false. The early return skips the label reset below, so
            // the header column keeps its bold white label.
            data.isTypeSet == true -> {
                displaySet()
                return
            }
            data.winner == SetWinner.HOME -> displayHomeWinner()
            data.winner == SetWinner.AWAY -> displayAwayWinner()
            else -> displayNoWinnerYet()
        }

        // Non-header columns reach this line. A recycled holder may still carry the bold style set
        // by displaySet, so the label is reset here.
        binding.setTextView.setTypeface(binding.setTextView.typeface, Typeface.NORMAL)
        binding.setTextView.setTextColor(ContextCompat.getColor(binding.setTextView.context, R.color.whiteWith50Alpha))

    }

    private fun setData(data: GameSingleMatchPreviousSets) {
        // A null or empty setLabel falls back to the tennis_set string.
        binding.setTextView.text = if (data.setLabel.isNullOrEmpty()) {
            binding.setTextView.context.getString(R.string.tennis_set)
        } else data.setLabel

        binding.scoreTeamHome.text = data.homeScore
        binding.scoreTeamAway.text = data.awayScore
    }

    /**
     * Only the colours change here. Typefaces keep whatever weight the holder last had.
     */
    private fun displayNoWinnerYet() {
        binding.scoreTeamAway.setTextColor(ContextCompat.getColor(binding.setTextView.context, R.color.whiteWith50Alpha))
        binding.scoreTeamHome.setTextColor(ContextCompat.getColor(binding.setTextView.context, R.color.whiteWith50Alpha))
    }

    private fun displayHomeWinner() {
        binding.scoreTeamHome.setTypeface(binding.scoreTeamHome.typeface, Typeface.BOLD)
        binding.scoreTeamAway.setTypeface(binding.scoreTeamAway.typeface, Typeface.NORMAL)

        binding.scoreTeamHome.setTextColor(ContextCompat.getColor(binding.setTextView.context, R.color.colorWhite))
        binding.scoreTeamAway.setTextColor(ContextCompat.getColor(binding.setTextView.context, R.color.whiteWith50Alpha))
    }

    private fun displayAwayWinner() {
        binding.scoreTeamHome.setTypeface(binding.scoreTeamHome.typeface, Typeface.NORMAL)
        binding.scoreTeamAway.setTypeface(binding.scoreTeamAway.typeface, Typeface.BOLD)

        binding.scoreTeamAway.setTextColor(ContextCompat.getColor(binding.setTextView.context, R.color.colorWhite))
        binding.scoreTeamHome.setTextColor(ContextCompat.getColor(binding.setTextView.context, R.color.whiteWith50Alpha))
    }

    private fun displaySet() {
        binding.setTextView.setTypeface(binding.setTextView.typeface, Typeface.BOLD)
        // Both scores take the label's current typeface with the BOLD style. Score colours are not
        // touched in this branch.
        binding.scoreTeamHome.setTypeface(binding.setTextView.typeface, Typeface.BOLD)
        binding.scoreTeamAway.setTypeface(binding.setTextView.typeface, Typeface.BOLD)

        binding.setTextView.setTextColor(ContextCompat.getColor(binding.setTextView.context, R.color.colorWhite))
    }
}
