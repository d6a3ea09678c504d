/*
 * Adapts a NumberOfMarkets result to a caption-and-flag callback whose flag is always false.
 */
package norbevel.novi.sportsbook.ui.viewmodels.userbets

import novi.norbevel.library.sportsbook.internal.models.NumberOfMarkets

// Passes the event caption on once the event has markets
internal class NavigationMarketsCallback(
    private val callBack: ((Pair<String, Boolean>) -> Unit)
) :
    ((NumberOfMarkets) -> Unit) {
    override fun invoke(result: NumberOfMarkets) {
        // A null numMarkets is treated as 0, so no call is made, as for zero counts.
        if ((result.numMarkets ?: 0) > 0) {
            callBack(
                Pair(
                    result.caption,
                    false
                )
            )
        }
    }
}
