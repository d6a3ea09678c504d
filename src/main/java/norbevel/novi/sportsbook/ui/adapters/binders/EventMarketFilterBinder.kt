/*
 * Binds market filter models to text-only filter rows: the layout id doubles as the item type,
 * createViewHolder inflates that layout into an EventMarketFilterViewHolder that holds the click
 * callback, and bindViewHolder passes each model on to it. Content comparison relies on the
 * model's equals.
 */
package norbevel.novi.sportsbook.ui.adapters.binders

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.ui.viewmodels.MarketFilterViewModel

class EventMarketFilterBinder(
    private val onMarketFilterClicked: (MarketFilterViewModel) -> Unit
) : BaseItemViewBinder<MarketFilterViewModel, EventMarketFilterViewHolder>(MarketFilterViewModel::class.java) {

    override fun getItemType(): Int = R.layout.holder_filter_only_text

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // The view is inflated against the parent for its layout params but not attached, since
        // the RecyclerView adds rows itself.
        val view = LayoutInflater.from(parent.context).inflate(getItemType(), parent, false)
        return EventMarketFilterViewHolder(view, onMarketFilterClicked)
    }

    override fun areItemsTheSame(
        oldItem: MarketFilterViewModel,
        newItem: MarketFilterViewModel
    ): Boolean {
        return false
    }

    override fun areContentsTheSame(
        oldItem: MarketFilterViewModel,
        newItem: MarketFilterViewModel
    ): Boolean {
        return oldItem == newItem
    }

    override fun bindViewHolder(
        model: MarketFilterViewModel,
        viewHolder: EventMarketFilterViewHolder
    ) {
        viewHolder.bind(model)
    }
}
