/*
 * Supplies the binder for the EventFiltersTabViewModel row that holds an event's market filters.
 * It inflates holder_prelive_event_filters and passes its four callbacks unchanged, in constructor
 * order, to a PreliveEventMarketMultipleFiltersViewHolder. Binding goes straight to that holder,
 * and during diffing any two models of this class count as one item, while the model's equals
 * decides rebinds.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.preliveEventBinders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.EventFiltersTabViewModel
import norbevel.novi.sportsbook.models.enums.LeagueToggleState
import norbevel.novi.sportsbook.ui.viewmodels.MarketFilterViewModel

class PreliveEventMarketMultipleFiltersBinder(
        private val expandCollapseCallback: (LeagueToggleState) -> Unit,
        private val onMarketFilterClick: (MarketFilterViewModel) -> Unit,
        private val onToggle: (Boolean) -> Unit,
        private val showAlert: (Unit) -> Unit
) : BaseItemViewBinder<EventFiltersTabViewModel, PreliveEventMarketMultipleFiltersViewHolder>(EventFiltersTabViewModel::class.java) {

    override fun getItemType(): Int = R.layout.holder_prelive_event_filters

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(itemType, parent, false)

        // The arguments are positional, so they must stay in the same order as the holder's
        // constructor parameters.
        return PreliveEventMarketMultipleFiltersViewHolder(
                view,
                expandCollapseCallback,
                onMarketFilterClick,
                onToggle,
                showAlert
        )
    }

    override fun areItemsTheSame(
            oldItem: EventFiltersTabViewModel,
            newItem: EventFiltersTabViewModel
    ): Boolean {
        return oldItem::class.java == newItem::class.java
    }

    override fun areContentsTheSame(oldItem: EventFiltersTabViewModel, newItem: EventFiltersTabViewModel): Boolean {
        // The model's own equals decides rebinding, and unequal models of the same class are
        // rebound in place rather than replaced.
        return oldItem == newItem
    }

    override fun bindViewHolder(model: EventFiltersTabViewModel, viewHolder: PreliveEventMarketMultipleFiltersViewHolder) {
        viewHolder.bind(model)
    }
}
