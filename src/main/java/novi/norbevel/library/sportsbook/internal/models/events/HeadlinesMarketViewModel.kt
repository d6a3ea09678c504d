/*
 * A headlines market view whose calcCompositeId gives every bet item of each bet view the prefix
 * "e" together with that bet view's own betContextId.
 */
package novi.norbevel.library.sportsbook.internal.models.events

import novi.norbevel.library.sportsbook.internal.models.GenericMarketViewModel

data class HeadlinesMarketViewModel(
    val title: String,

    val betViews: List<HeadlinesBetViewModel>,
    val marketViewKey: String? = null,
    val marketViewType: String? = null
) : GenericMarketViewModel() {

    override fun calcCompositeId() {
        betViews.forEach { model ->
            model.betItems?.forEach { it?.handleCompositeId("e", model.betContextId) }
        }
    }
}
