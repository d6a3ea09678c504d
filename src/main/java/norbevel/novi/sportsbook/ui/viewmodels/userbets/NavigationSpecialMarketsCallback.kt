package norbevel.novi.sportsbook.ui.viewmodels.userbets

import norbevel.novi.sportsbook.ui.viewmodels.EditCouponViewModel

import novi.norbevel.library.sportsbook.internal.models.NumberOfMarkets
import novi.norbevel.library.sportsbook.internal.models.events.isSpecialEvent

// Passes the event caption and whether it is a special event on once the event has markets
internal class NavigationSpecialMarketsCallback(
    private val callBack: (
        (Pair<String, Boolean?>) -> Unit)

) :
    ((NumberOfMarkets) -> Unit) {
    /**
     * The flag is null when the event has no path locations; nothing is passed on when the market
     * count is zero or null.
     */
    override fun invoke(result: NumberOfMarkets) {
        if ((result.numMarkets ?: 0) > 0) {
            callBack(
                Pair(
                    result.caption,
                    result.pathLocations?.isSpecialEvent(EditCouponViewModel.listOfExtra)
                )
            )
        }
    }
}
