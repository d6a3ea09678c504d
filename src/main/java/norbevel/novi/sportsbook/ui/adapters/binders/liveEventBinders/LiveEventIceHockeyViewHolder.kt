/*
 * Renders one column of a per-period score grid: a label, a home score and an away score, styled
 * by whether the item is a header column or a period with a winner state. bind always fills the
 * text first through setData, then picks one styling path: displaySet for header items, or one of
 * three winner methods followed by a dimmed, normal-weight label. Holders are recycled, so styles
 * set by one bind stay on the views until a later bind overwrites them.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.liveEventBinders

import android.graphics.Typeface
import androidx.core.content.ContextCompat
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderGridColumnBinding
import norbevel.novi.sportsbook.models.GameSingleMatchPreviousSets
import norbevel.novi.sportsbook.models.SetWinner

class LiveEventIceHockeyViewHolder(private val binding: HolderGridColumnBinding) :
    BaseItemViewHolder<GameSingleMatchPreviousSets>(binding.root) {

    override fun bind(data: GameSingleMatchPreviousSets) {
        setData(data)
        // isTypeSet is nullable, and only an explicit true takes the header path; null falls
        // through to the winner styling.
        if (data.isTypeSet == true) displaySet()
        else {
            // Any winner value other than HOME or AWAY, including null, dims both scores. Example:
            // winner AWAY makes the away score bold in full white and the home score normal at
            // half alpha.
            when (data.winner) {
                SetWinner.HOME -> displayHomeWinner()
                SetWinner.AWAY -> displayAwayWinner()
                else -> displayNoWinnerYet()
            }

            // Label styling for non-header items is set here, after the winner methods, which only
            // touch the two score views.
            binding.setTextView.setTypeface(binding.setTextView.typeface, Typeface.NORMAL)
            binding.setTextView.setTextColor(
                ContextCompat.getColor(
                    binding.setTextView.context,
                    R.color.whiteWith50Alpha
                )
            )
        }
    }

    private fun setData(data: GameSingleMatchPreviousSets) {
        // A null or empty setLabel falls back to the tennis_set string resource; scores are shown
        // exactly as given.
        binding.setTextView.text = if (data.setLabel.isNullOrEmpty()) binding.setTextView.context.getString(R.string.tennis_set)
                else data.setLabel
        binding.scoreTeamHome.text = data.homeScore
        binding.scoreTeamAway.text = data.awayScore
    }

    private fun displayNoWinnerYet() {
        binding.scoreTeamAway.setTextColor(
            ContextCompat.getColor(
                binding.setTextView.context,
                R.color.whiteWith50Alpha
            )
        )
        binding.scoreTeamHome.setTextColor(
            ContextCompat.getColor(
                binding.setTextView.context,
                R.color.whiteWith50Alpha
            )
        )
    }

    private fun displayHomeWinner() {
        binding.scoreTeamHome.setTypeface(binding.scoreTeamHome.typeface, Typeface.BOLD)
        binding.scoreTeamAway.setTypeface(binding.scoreTeamAway.typeface, Typeface.NORMAL)
        binding.scoreTeamHome.setTextColor(
            ContextCompat.getColor(
                binding.setTextView.context,
                R.color.colorWhite
            )
        )
        binding.scoreTeamAway.setTextColor(
            ContextCompat.getColor(
                binding.setTextView.context,
                R.color.whiteWith50Alpha
            )
        )

    }

    private fun displayAwayWinner() {
        binding.scoreTeamHome.setTypeface(binding.scoreTeamHome.typeface, Typeface.NORMAL)
        binding.scoreTeamAway.setTypeface(binding.scoreTeamAway.typeface, Typeface.BOLD)
        binding.scoreTeamAway.setTextColor(
            ContextCompat.getColor(
                binding.setTextView.context,
                R.color.colorWhite
            )
        )
        binding.scoreTeamHome.setTextColor(
            ContextCompat.getColor(
                binding.setTextView.context,
                R.color.whiteWith50Alpha
            )
        )
    }

    /**
     * Header style: bold label and scores, with the label in full white; score colours are not
     * changed here.
     */
    private fun displaySet() {
        binding.setTextView.setTypeface(binding.setTextView.typeface, Typeface.BOLD)
        binding.scoreTeamHome.setTypeface(binding.setTextView.typeface, Typeface.BOLD)
        binding.scoreTeamAway.setTypeface(binding.setTextView.typeface, Typeface.BOLD)
        binding.setTextView.setTextColor(
            ContextCompat.getColor(
                binding.setTextView.context,
                R.color.colorWhite
            )
        )
    }

}
