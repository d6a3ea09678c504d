/*
 * Supplies the footer row at the end of event lists. It inflates holder_v2_footer and forwards
 * each EventFooterViewModel to PreliveEventFooterViewHolder.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.preliveEventBinders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.EventFooterViewModel

/**
 * Binds the footer row at the end of event lists.
 */
class PreliveEventFooterBinder : BaseItemViewBinder<EventFooterViewModel, PreliveEventFooterViewHolder>(
    EventFooterViewModel::class.java
) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        PreliveEventFooterViewHolder(LayoutInflater.from(parent.context).inflate(getItemType(), parent, false))

    override fun bindViewHolder(model: EventFooterViewModel, viewHolder: PreliveEventFooterViewHolder) {
        viewHolder.bind(model)
    }

    /**
     * Uses the standard footer layout; LiveEventFooterBinder uses a light layout for the same
     * model type. The layout returned here is also what createViewHolder inflates.
     */
    override fun getItemType(): Int = R.layout.holder_v2_footer

    /**
     * This is always true, so any two footers match as one row and only areContentsTheSame decides
     * whether it rebinds.
     */
    override fun areItemsTheSame(oldItem: EventFooterViewModel, newItem: EventFooterViewModel): Boolean = true

    override fun areContentsTheSame(oldItem: EventFooterViewModel, newItem: EventFooterViewModel): Boolean =
        oldItem == newItem
}
