/*
 * Fills one leaderboard row from a rank model: position, username and score, the position badge
 * colour and the row background.
 */
package norbevel.novi.sportsbook.ui.binders.novileague

import android.graphics.Color
import android.graphics.Typeface
import androidx.core.content.ContextCompat
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderNovileagueXRankItemBinding
import norbevel.novi.sportsbook.models.local.RankPlayersNovileague
import norbevel.novi.sportsbook.utils.extensions.overrideColor

class RankPlayersViewHolder(private val binding: HolderNovileagueXRankItemBinding) :
    BaseItemViewHolder<RankPlayersNovileague>(binding.root) {
    /**
     * Every field gets a value on each bind, with defaults for null style fields, so a reused row
     * never keeps the previous player's styling.
     */
    override fun bind(data: RankPlayersNovileague) {
        with(binding) {
            number.text = data.scoreBoardNumber.toString()
            usernameNovileague.apply {
                text = data.username
                // A null typeface falls back to normal; username and score always share the same
                // style.
                setTypeface(null, data.typeFace ?: Typeface.NORMAL)
            }
            score.apply {
                text = data.score.toString()
                setTypeface(null, data.typeFace ?: Typeface.NORMAL)
            }
            // The color resource is read as its "#AARRGGBB" string and parsed back.
            number.background.overrideColor(
                Color.parseColor(
                    context.resources.getString(
                        data.scoreBoardBgColor ?: R.color.white_light
                    )
                )
            )
            // The row colour defaults to white when the model sets none.
            constraintLayoutView.setBackgroundColor(
                ContextCompat.getColor(context, data.itemBgColor ?: R.color.colorWhite)
            )
        }
    }
}
