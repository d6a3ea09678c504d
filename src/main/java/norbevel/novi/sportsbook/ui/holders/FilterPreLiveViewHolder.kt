/*
 * Shows an image-only filter tab and routes taps on it. bind records the filter and whether its
 * tag matches the selected filter's tag. The single click listener, set at construction, reads
 * that stored state. A tap on an unbound holder does nothing, and a tap on the selected tab goes
 * to the optional reselect callback, which may be null.
 */
package norbevel.novi.sportsbook.ui.holders

import android.view.View
import android.widget.ImageView
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.Filter
import norbevel.novi.sportsbook.models.LocalModel
import norbevel.novi.sportsbook.models.enums.FilterType
import norbevel.novi.sportsbook.ui.holders.abstraction.AbstractViewHolder

/**
 * An image-only filter tab. A tap on the selected tab calls tabReSelectedAction, on any other tab
 * tabSelectedAction.
 */
class FilterPreLiveViewHolder(
    itemView: View,
    private val tabSelectedAction: (Filter) -> Unit,
    private val tabReSelectedAction: ((Filter) -> Unit)?
) : AbstractViewHolder(itemView) {

    /**
     * Nullable, so a layout without the icon view still binds; each use is null-safe.
     */
    private val icon: ImageView? = itemView.findViewById(R.id.filter_icon)

    /**
     * Set by bind and read by the click listener.
     */
    private var filter: Filter? = null
    private var isSelected = false

    init {
        itemView.setOnClickListener {
            // Ignores taps that come before the first bind.
            val current = filter ?: return@setOnClickListener
            // If tabReSelectedAction is null, tapping the selected tab does nothing.
            if (isSelected) tabReSelectedAction?.invoke(current) else tabSelectedAction(current)
        }
    }

    override fun bind(data: LocalModel) {
        // Without an explicit selection, SOCCER is treated as the selected filter.
        bind(data, Filter.SOCCER, FilterType.ONLY_IMAGE)
    }

    fun bind(data: LocalModel, selectedFilter: Filter, type: FilterType) {
        // A model that is not a Filter is ignored, and the previous state stays.
        val item = data as? Filter ?: return
        filter = item
        // Tabs are matched by tag, not by object identity.
        isSelected = selectedFilter.tag == item.tag
        // Marking the row, and below the icon, selected lets selector drawables show the state.
        itemView.isSelected = isSelected
        icon?.setImageResource(item.icon)
        icon?.isSelected = isSelected
    }
}
