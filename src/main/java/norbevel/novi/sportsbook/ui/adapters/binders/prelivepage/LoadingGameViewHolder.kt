/*
 * Binds a placeholder game row with three odd views, looked up by id once per holder; each bind
 * copies the model's theme onto every view that was found and then calls bind on it.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.prelivepage

import android.view.View
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.local.prelive.LoadingGameModel
import norbevel.novi.sportsbook.ui.views.VelbetecOddView

/**
 * loading view holder with three odd buttons
 *
 * */
internal class LoadingGameViewHolder(val view: View) :
    BaseItemViewHolder<LoadingGameModel>(view) {
    /**
     * Nullable because findViewById returns null when the layout lacks the id; the safe calls in
     * bind then skip that view.
     */
    private val betOne: VelbetecOddView? = view.findViewById(R.id.bet_one)
    private val betTwo: VelbetecOddView? = view.findViewById(R.id.bet_two)
    private val betThree: VelbetecOddView? = view.findViewById(R.id.bet_three)

    override fun bind(data: LoadingGameModel) {
        betOne?.theme = data.theme
        betOne?.bind()
        betTwo?.theme = data.theme
        betTwo?.bind()
        betThree?.theme = data.theme
        betThree?.bind()
    }

}
