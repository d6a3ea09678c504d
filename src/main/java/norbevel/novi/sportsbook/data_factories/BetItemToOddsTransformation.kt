/*
 * Maps a bet item to a live odd view model by constructing a new one on each call.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.ui.views.LiveOddViewModel

import novi.norbevel.library.sportsbook.internal.models.BetItem

private object BetItemToOddsTransformation : (BetItem) -> LiveOddViewModel {
    override fun invoke(item: BetItem): LiveOddViewModel = LiveOddViewModel(item)
}
