/*
 * Supplies the footer row that closes a live event's markets. It inflates the light footer layout
 * and forwards each EventFooterViewModel to LiveEventFooterViewHolder.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.liveEventBinders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.EventFooterViewModel

/**
 * Binds the footer row at the end of a live event's markets.
 */
class LiveEventFooterBinder : BaseItemViewBinder<EventFooterViewModel, LiveEventFooterViewHolder>(
    EventFooterViewModel::class.java
) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        LiveEventFooterViewHolder(LayoutInflater.from(parent.context).inflate(getItemType(), parent, false))

    override fun bindViewHolder(model: EventFooterViewModel, viewHolder: LiveEventFooterViewHolder) {
        viewHolder.bind(model)
    }

    /**
     * This is the light footer; PreliveEventFooterBinder binds the same model type to
     * holder_v2_footer.
     */
    override fun getItemType(): Int = R.layout.holder_v2_footer_light

    /**
     * This is always true, so old and new footers match as one row and only areContentsTheSame
     * decides whether it rebinds.
     */
    override fun areItemsTheSame(oldItem: EventFooterViewModel, newItem: EventFooterViewModel): Boolean = true

    override fun areContentsTheSame(oldItem: EventFooterViewModel, newItem: EventFooterViewModel): Boolean =
        oldItem == newItem
}
