/*
 * Binds the filter row of a live event: a nested list of market filters, an expand/collapse icon
 * and a bet-builder switch. bind runs four steps in a fixed order on every call. Filter clicks,
 * expand/collapse clicks and accepted toggles are passed out through the constructor callbacks,
 * and the row's icon and switch state come from the data on the next bind.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.liveEventBinders

import android.view.View
import android.widget.CompoundButton
import norbevel.novi.binders_module.adapters.abstraction.AdapterBinder
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.models.BetBuilderModeState
import norbevel.novi.sportsbook.models.EventFiltersTabViewModel
import norbevel.novi.sportsbook.ui.adapters.binders.EventMarketFilterBinder
import norbevel.novi.sportsbook.ui.viewmodels.MarketFilterViewModel
import norbevel.novi.sportsbook.utils.extensions.disableChangeAnimation
import norbevel.novi.sportsbook.utils.extensions.getAdapterBinder
import kotlinx.android.synthetic.main.holder_live_event_filters.view.*
import novi.norbevel.library.managers.BetSlipManager

class LiveEventMarketMultipleFiltersViewHolder(
    view: View,
    private val onMarketFilterClick: (item: MarketFilterViewModel) -> Unit,
    private val toggleMarketState: () -> Unit,
    private val onToggle: (Boolean) -> Unit,
    private val showAlert: (Unit) -> Unit
) :
    BaseItemViewHolder<EventFiltersTabViewModel>(view) {

    /**
     * Created on the first bind and reused, so later binds only submit a new list.
     */
    private var filterAdapter: AdapterBinder? = null

    override fun bind(data: EventFiltersTabViewModel) {
        bindRecyclerView(data)
        initExpandCollapseIcon(data.filters)
        bindExpandCollapseMarkets(data)
        setupToggle(data)
    }

    private fun setupToggle(data: EventFiltersTabViewModel?) {
        val state = data?.betBuilderModel?.mode
        itemView.run {
            this.betBuilderSwitch.visibility = data?.betBuilderVisibility ?: View.GONE
            this.titleHistory.visibility = data?.betBuilderVisibility ?: View.GONE
            // The listener is removed before isChecked is set, so restoring the state from data
            // does not fire handleActions and report a toggle the user never made.
            this.betBuilderSwitch.setOnCheckedChangeListener(null)
            // A null model or any mode other than BET_BUILDER_ON shows the switch off.
            this.betBuilderSwitch.isChecked = state == BetBuilderModeState.BET_BUILDER_ON
            this.betBuilderSwitch.setOnCheckedChangeListener { owner, isChecked ->
                handleActions(
                    owner,
                    isChecked
                )
            }
        }
    }

    // The switch is reverted and an alert shown while the bet slip still has selections
    private fun handleActions(owner: CompoundButton, isChecked: Boolean) {
        if (BetSlipManager.getBetSlipSelectionsSize() > 0) {
            // Setting isChecked inside the switch's own listener does not notify listeners again,
            // so this revert does not re-enter handleActions.
            owner.isChecked = !isChecked
            showAlert(Unit)
        } else
            onToggle(isChecked)
    }

    private fun bindRecyclerView(data: EventFiltersTabViewModel) {
        if (filterAdapter == null) {
            filterAdapter = getAdapterBinder(
                EventMarketFilterBinder(
                    onMarketFilterClick
                )
            )
        }
        // Attaching only when no adapter is set keeps the nested list's adapter and its disabled
        // change animations across rebinds.
        if (itemView.filterRecyclerView.adapter == null) {
            itemView.filterRecyclerView.adapter = filterAdapter
            itemView.filterRecyclerView.disableChangeAnimation()
        }

        filterAdapter?.submitList(data.filters)
    }

    private fun initExpandCollapseIcon(filters: List<MarketFilterViewModel>) {
        itemView.expandCollapseMarkets.visibility =
            if (filters.isNotEmpty()) View.VISIBLE else View.GONE
    }



    private fun bindExpandCollapseMarkets(data: EventFiltersTabViewModel) {
        itemView.expandCollapseMarkets.setImageResource(data.expandCollapseIcon)

        // The click carries no data; the icon changes only after the caller updates the model and
        // the row is bound again.
        itemView.expandCollapseMarkets.setOnClickListener {
            toggleMarketState.invoke()
        }
    }
}
