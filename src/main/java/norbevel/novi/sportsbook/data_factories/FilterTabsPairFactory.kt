/*
 * Builds the filter tab state for an event's markets and pairs it with the market model passed in.
 * The filter list, bet builder block, notification flags and expand/collapse state are each
 * derived separately, the last two read from the shared factory's market filters view model, and
 * the bet builder mode supplier is only called when the model supports bet builder.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.models.BetBuilderModeState
import norbevel.novi.sportsbook.models.BetBuilderModel
import norbevel.novi.sportsbook.models.EventFiltersTabViewModel
import norbevel.novi.sportsbook.ui.viewmodels.MarketFilterViewModel
import norbevel.novi.sportsbook.utils.extensions.ExpandedCollapsedState

import kotlin.Pair

import novi.norbevel.library.sportsbook.internal.models.events.EventMarketViewModel

internal class FilterTabsPairFactory(
    private val openBetsCount: Int?,
    private val betBuilderMode: () -> BetBuilderModeState,
    private val factory: LiveEventDataFactory
) : (EventMarketViewModel?) -> Pair<EventFiltersTabViewModel, EventMarketViewModel?> {
    override fun invoke(
        model: EventMarketViewModel?
    ): Pair<EventFiltersTabViewModel, EventMarketViewModel?> {
        // Filter and default filters representation
        val list = mutableListOf<MarketFilterViewModel>()
        // Null and 0 both give only the ALL filter; any other count puts the open bets filter
        // first, e.g. count 3 gives [open bets(3), ALL].
        if (openBetsCount == 0 || openBetsCount == null) {
            list += MarketFilterViewModel.ALL.copy()
        } else {
            list += MarketFilterViewModel.creteOpenBetsFilter(count = openBetsCount).copy()
            list += MarketFilterViewModel.ALL.copy()
        }

        // Bet Builder representation
        val betBuilderViewModel = if (model?.betBuilderSupported == true) {
            BetBuilderModel(
                betBuilderModeState = betBuilderMode.invoke()
            )
        } else {
            null
        }

        // Checking for active notifications
        val isNotificationsAvailable = model?.hasNotificationList ?: false
        // A missing market filters view model means no active notifications and an EXPANDED state.
        val hasActiveNotifications = factory.marketFiltersViewModel?.hasActiveNotifications
            ?: false

        // Market expand/collapse state
        val expandedCollapsedState = factory.marketFiltersViewModel
            ?.expandedCollapsedState ?: ExpandedCollapsedState.EXPANDED

        // The input model goes out unchanged as the second element, null included.
        return Pair(
            EventFiltersTabViewModel(
                filters = list,
                hasNotificationsList = isNotificationsAvailable,
                hasActiveNotifications = hasActiveNotifications,
                expandedCollapsedState = expandedCollapsedState,
                betBuilderModel = betBuilderViewModel
            ),
            model
        )
    }
}
