/*
 * Placeholder row with three odd views shown while data loads. Their theme is fixed at
 * construction from isLive. Each bind only calls bind() on whichever of the views exist and
 * ignores the model passed in.
 */
package norbevel.novi.sportsbook.ui.holders

import android.view.View
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.LocalModel
import norbevel.novi.sportsbook.models.Theme
import norbevel.novi.sportsbook.ui.holders.abstraction.AbstractViewHolder
import norbevel.novi.sportsbook.ui.views.VelbetecOddView

class LoadingViewHolder(itemView: View, private val isLive: Boolean = false) :
    AbstractViewHolder(itemView) {

    private val betOne = itemView.findViewById<VelbetecOddView>(R.id.bet_one)
    private val betTwo = itemView.findViewById<VelbetecOddView>(R.id.bet_two)
    private val betThree = itemView.findViewById<VelbetecOddView>(R.id.bet_three)

    init {
        // The theme is set once, so a holder built for pre-live stays pre-live for its whole
        // lifetime.
        betOne?.theme = if (isLive) Theme.LIVE else Theme.PRE_LIVE
        betTwo?.theme = if (isLive) Theme.LIVE else Theme.PRE_LIVE
        betThree?.theme = if (isLive) Theme.LIVE else Theme.PRE_LIVE
    }

    override fun bind(data: LocalModel) {

        listOf(betOne, betTwo, betThree).forEach {
            it?.bind()
        }
    }
}
