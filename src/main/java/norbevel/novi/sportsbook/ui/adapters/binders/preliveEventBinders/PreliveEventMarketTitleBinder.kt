/*
 * Creates and binds PreliveEventMarketViewHolder rows for PreliveMarketViewModel items. It
 * inflates the layout returned by getItemType and passes onArrowClicked through to each holder.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.preliveEventBinders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.ui.viewmodels.PreliveMarketViewModel

class PreliveEventMarketTitleBinder(
    private val onArrowClicked: (PreliveMarketViewModel) -> Unit
) : BaseItemViewBinder<PreliveMarketViewModel, PreliveEventMarketViewHolder>(
    PreliveMarketViewModel::class.java
) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        PreliveEventMarketViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(getItemType(), parent, false), onArrowClicked
        )

    override fun bindViewHolder(model: PreliveMarketViewModel, viewHolder: PreliveEventMarketViewHolder) {
        viewHolder.bind(model)
    }

    /**
     * Both the identity and the content checks use equals. Any changed field therefore makes the
     * model count as a different item, not an update of the same one.
     */
    override fun areItemsTheSame(oldItem: PreliveMarketViewModel, newItem: PreliveMarketViewModel): Boolean =
        oldItem == newItem

    override fun areContentsTheSame(oldItem: PreliveMarketViewModel, newItem: PreliveMarketViewModel): Boolean =
        oldItem == newItem

    override fun getItemType(): Int = R.layout.holder_v2_bet_category_light

}
