/*
 * Adapter binder for market title rows: it inflates holder_v2_bet_category, creates a
 * LiveEventMarketViewHolder with the favourite and arrow callbacks, and passes each bind straight
 * to that holder.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.liveEventBinders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.ui.viewmodels.LiveMarketViewModel

class LiveEventMarketTitleBinder(
    private val onMarketFavoriteClicked: (item: LiveMarketViewModel) -> Unit,
    private val onArrowClicked: (item: LiveMarketViewModel) -> Unit
) :
    BaseItemViewBinder<LiveMarketViewModel, LiveEventMarketViewHolder>(LiveMarketViewModel::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            getItemType(), parent,
            false
        )
        return LiveEventMarketViewHolder(view, onMarketFavoriteClicked, onArrowClicked)
    }

    override fun bindViewHolder(model: LiveMarketViewModel, viewHolder: LiveEventMarketViewHolder) {
        viewHolder.bind(model)
    }

    /**
     * Identity uses full equality, the same test as areContentsTheSame, so a model whose contents
     * changed counts as a different item and the diff replaces the row instead of updating it in
     * place.
     */
    override fun areItemsTheSame(oldItem: LiveMarketViewModel, newItem: LiveMarketViewModel): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: LiveMarketViewModel, newItem: LiveMarketViewModel): Boolean {
        return oldItem == newItem
    }

    override fun getItemType(): Int = R.layout.holder_v2_bet_category
}
