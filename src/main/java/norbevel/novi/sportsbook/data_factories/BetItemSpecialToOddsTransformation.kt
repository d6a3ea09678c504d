/*
 * A stateless function object, so the single instance can be passed wherever a (BetItem) ->
 * SpecialLiveOddViewModel mapping is expected. Each call builds a new model.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.ui.views.SpecialLiveOddViewModel
import novi.norbevel.library.sportsbook.internal.models.BetItem

/**
 * Shows one odd of a special match in the dark live style.
 */
internal object BetItemSpecialToOddsTransformation : (BetItem) -> SpecialLiveOddViewModel {
    override fun invoke(item: BetItem): SpecialLiveOddViewModel = SpecialLiveOddViewModel(item)
}
