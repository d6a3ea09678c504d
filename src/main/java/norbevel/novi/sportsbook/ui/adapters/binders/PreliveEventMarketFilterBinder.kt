/*
 * Creates EventMarketFilterViewHolder tabs for MarketFilterViewModel items, hands each holder the
 * tap callback, and defines how list updates match and compare filters.
 */
package norbevel.novi.sportsbook.ui.adapters.binders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.ui.viewmodels.MarketFilterViewModel

/**
 * Binds the market filter tabs of a pre-live event and forwards taps to onMarketFilterClicked.
 */
class PreliveEventMarketFilterBinder(
    private val onMarketFilterClicked: (MarketFilterViewModel) -> Unit
) : BaseItemViewBinder<MarketFilterViewModel, EventMarketFilterViewHolder>(MarketFilterViewModel::class.java) {

    /**
     * This id is both the inflated layout and the view type.
     */
    override fun getItemType(): Int = R.layout.holder_filter_only_text

    /**
     * Every holder shares the one callback.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        EventMarketFilterViewHolder(LayoutInflater.from(parent.context).inflate(getItemType(), parent, false), onMarketFilterClicked)

    override fun bindViewHolder(model: MarketFilterViewModel, viewHolder: EventMarketFilterViewHolder) {
        viewHolder.bind(model)
    }

    /**
     * Item identity is left to the model's reduceEqualsCheck.
     */
    override fun areItemsTheSame(oldItem: MarketFilterViewModel, newItem: MarketFilterViewModel): Boolean =
        oldItem.reduceEqualsCheck(newItem)

    /**
     * selected is compared explicitly beside ==, so a change of selection always counts as changed
     * content, whatever equals covers.
     */
    override fun areContentsTheSame(oldItem: MarketFilterViewModel, newItem: MarketFilterViewModel): Boolean =
        oldItem == newItem && oldItem.selected == newItem.selected
}
