/*
 * Styles one column of a tennis score grid, with a label on top and the home and away scores
 * below. bind first resets the side margins to zero and fills the three texts, then takes one of
 * three branches: a set header with everything white and bold, a games column with 10dp side
 * margins, or a set column where the winner's score is white and bold and the rest is half-alpha.
 * Every branch sets both colour and typeface on all three text views, so a recycled holder never
 * keeps the previous item's look.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.liveEventBinders

import android.graphics.Typeface
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderGridColumnBinding
import norbevel.novi.sportsbook.models.GameSingleMatchPreviousSets
import norbevel.novi.sportsbook.models.SetWinner
import norbevel.novi.sportsbook.utils.extensions.convertDpToPixel

class LiveEventTennisViewHolder(private val binding: HolderGridColumnBinding) :
    BaseItemViewHolder<GameSingleMatchPreviousSets>(binding.root) {

    override fun bind(data: GameSingleMatchPreviousSets) {

        // Margins are zeroed on every bind because only the games branch sets them, and a reused
        // holder could still carry that branch's 10dp margins.
        val parameters = binding.root.layoutParams as ViewGroup.MarginLayoutParams
        parameters.marginStart = 0
        parameters.marginEnd = 0
        binding.root.layoutParams = parameters

        setData(data)

        // isTypeSet is compared with true, so a null value falls through to the other branches;
        // the set header takes priority over the games column.
        if (data.isTypeSet == true) {
            displaySet()
        } else {
            if (data.isTypeGames) {
                configureGamesColumn()
            } else {
                // Any winner value other than HOME or AWAY, including no result yet, styles both
                // scores as half-alpha and normal.
                when (data.winner) {
                    SetWinner.HOME -> {
                        displayHomeWinner()
                    }
                    SetWinner.AWAY -> {
                        displayAwayWinner()
                    }
                    else -> {
                        displayNoWinnerYet()
                    }
                }
                setStyle(binding.setTextView, R.color.whiteWith50Alpha, Typeface.NORMAL)
            }
        }

    }


    private fun setData(data: GameSingleMatchPreviousSets) {
        // A null or empty label falls back to the localized tennis_set string.
        binding.setTextView.text =
            if (data.setLabel.isNullOrEmpty()) {
                binding.setTextView.context.getString(R.string.tennis_set)
            } else {
                data.setLabel
            }
        binding.scoreTeamHome.text = data.homeScore
        binding.scoreTeamAway.text = data.awayScore
    }

    private fun displayNoWinnerYet() {
        setStyle(binding.scoreTeamAway, R.color.whiteWith50Alpha, Typeface.NORMAL)
        setStyle(binding.scoreTeamHome, R.color.whiteWith50Alpha, Typeface.NORMAL)
    }

    private fun displayHomeWinner() {
        setStyle(binding.scoreTeamHome, R.color.colorWhite, Typeface.BOLD)
        setStyle(binding.scoreTeamAway, R.color.whiteWith50Alpha, Typeface.NORMAL)
    }

    private fun displayAwayWinner() {
        setStyle(binding.scoreTeamHome, R.color.whiteWith50Alpha, Typeface.NORMAL)
        setStyle(binding.scoreTeamAway, R.color.colorWhite, Typeface.BOLD)
    }

    private fun displaySet() {
        binding.setTextView.setTypeface(binding.setTextView.typeface, Typeface.BOLD)
        // Both scores take the label's typeface as their base, so they share its font family with
        // bold applied.
        binding.scoreTeamHome.setTypeface(binding.setTextView.typeface, Typeface.BOLD)
        binding.scoreTeamAway.setTypeface(binding.setTextView.typeface, Typeface.BOLD)
        setStyle(binding.setTextView, R.color.colorWhite)
        setStyle(binding.scoreTeamHome, R.color.colorWhite)
        setStyle(binding.scoreTeamAway, R.color.colorWhite)
    }

    private fun configureGamesColumn() {
        val parameters = binding.root.layoutParams as ViewGroup.MarginLayoutParams
        // The margins are given as 10dp and converted to pixels for the view's context, so their
        // on-screen size follows the display density.
        parameters.marginStart = 10.convertDpToPixel(binding.root.context)
        parameters.marginEnd = 10.convertDpToPixel(binding.root.context)
        binding.root.layoutParams = parameters
        setStyle(binding.setTextView, R.color.colorWhite, Typeface.BOLD)
        setStyle(binding.scoreTeamHome, R.color.colorWhite, Typeface.NORMAL)
        setStyle(binding.scoreTeamAway, R.color.colorWhite, Typeface.NORMAL)

    }


    /**
     * When style is null, the view keeps its current typeface and only the colour changes.
     * Otherwise the existing family is kept and only the style is replaced.
     */
    private fun setStyle(view: TextView, color: Int, style: Int? = null) {
        style?.let {
            view.setTypeface(view.typeface, style)
        }
        view.setTextColor(ContextCompat.getColor(view.context, color))
    }
}
