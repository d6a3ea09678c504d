/*
 * Plugs the live-event filters row into the binder-based adapter: it inflates the
 * holder_live_event_filters layout, hands the click and toggle callbacks to a
 * LiveEventMarketMultipleFiltersViewHolder, and forwards each bind to that holder. The value
 * returned by getItemType is a layout resource id, so the same number selects both the view type
 * and the layout to inflate.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.liveEventBinders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.EventFiltersTabViewModel
import norbevel.novi.sportsbook.ui.viewmodels.MarketFilterViewModel

class LiveEventMarketMultipleFiltersBinder(
    private val onMarketFilterClick: (item: MarketFilterViewModel) -> Unit,
    private val onNotificationClick: (() -> Unit)? = null,
    private val toggleMarketState: () -> Unit,
    private val onToggle: (Boolean) -> Unit,
    private val showAlert: (Unit) -> Unit
) :
    BaseItemViewBinder<EventFiltersTabViewModel, LiveEventMarketMultipleFiltersViewHolder>(
        EventFiltersTabViewModel::class.java
    ) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            getItemType(), parent,
            false
        )
        return LiveEventMarketMultipleFiltersViewHolder(
            view,
            onMarketFilterClick,
            toggleMarketState,
            onToggle,
            showAlert
        )
    }

    override fun bindViewHolder(
        model: EventFiltersTabViewModel,
        viewHolder: LiveEventMarketMultipleFiltersViewHolder
    ) {
        viewHolder.bind(model)
    }

    /**
     * Returning true treats any two filter rows as the same item, so a list diff keeps the
     * existing row and only areContentsTheSame decides whether it is rebound.
     */
    override fun areItemsTheSame(
        oldItem: EventFiltersTabViewModel,
        newItem: EventFiltersTabViewModel
    ): Boolean =
        true

    override fun areContentsTheSame(
        oldItem: EventFiltersTabViewModel,
        newItem: EventFiltersTabViewModel
    ): Boolean =
        oldItem == newItem

    override fun getItemType(): Int =
        R.layout.holder_live_event_filters
}
