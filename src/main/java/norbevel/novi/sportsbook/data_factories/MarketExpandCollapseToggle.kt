/*
 * Aligns each market's expand/collapse state with the filter tab's state, copying only markets
 * that differ so matching ones keep their instance.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.models.EventFiltersTabViewModel
import norbevel.novi.sportsbook.ui.viewmodels.LiveMarketViewModel
import norbevel.novi.sportsbook.utils.extensions.ExpandedCollapsedState

private class MarketExpandCollapseToggle(private val it: EventFiltersTabViewModel?) :
    (LiveMarketViewModel) -> LiveMarketViewModel {
    override fun invoke(model: LiveMarketViewModel): LiveMarketViewModel {
        // With a null tab, markets are copied with EXPANDED state.
        return if (model.expandedCollapsedState != it?.expandedCollapsedState) {
            model.copy(
                expandedCollapsedState = it?.expandedCollapsedState ?: ExpandedCollapsedState.EXPANDED
            )
        } else {
            model
        }
    }
}
