package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.ui.views.SpecialLiveOddViewModel

import novi.norbevel.library.sportsbook.internal.models.BetItem

/**
 * Wraps each bet item of a special match in a special odd view model, one to one.
 */
object BetItemSpecialToOddsTransformation : (BetItem) -> SpecialLiveOddViewModel {
    override fun invoke(item: BetItem): SpecialLiveOddViewModel = SpecialLiveOddViewModel(item)
}
