/*
 * Shows one filter tab with its label, icon and "new" tag, and routes taps through a click
 * listener set once in init. bind stores the filter and its selected state, which the listener
 * reads later, and marks the row, title and icon selected so their drawables can follow. The type
 * decides whether the icon is shown.
 */
package norbevel.novi.sportsbook.ui.holders

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.Filter
import norbevel.novi.sportsbook.models.LocalModel
import norbevel.novi.sportsbook.models.enums.FilterType
import norbevel.novi.sportsbook.ui.holders.abstraction.AbstractViewHolder

/**
 * One filter tab with its label (and count), icon and "new" tag. A tap on the selected tab calls
 * tabReSelectedAction, on any other tab tabSelectedAction.
 */
class FilterViewHolder(
    itemView: View,
    private val tabSelectedAction: (Filter) -> Unit,
    private val tabReSelectedAction: ((Filter) -> Unit)?
) : AbstractViewHolder(itemView) {

    private val title: TextView? = itemView.findViewById(R.id.filter_title)
    private val icon: ImageView? = itemView.findViewById(R.id.filter_icon)
    /**
     * Each view may be absent from the layout, and every use of it is null-safe.
     */
    private val tagNew: View? = itemView.findViewById(R.id.filter_tag_new)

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
        // Binds with no selected filter and the vertical type, so the icon is shown.
        bind(data, null, FilterType.VERTICAL)
    }

    fun bind(data: LocalModel, selectedFilter: Filter?, type: FilterType) {
        // A model that is not a Filter is ignored, and the holder keeps its previous filter.
        val item = data as? Filter ?: return
        filter = item
        // With selectedFilter null the left side is null, so the tab counts as selected only when
        // its own tag is null.
        isSelected = selectedFilter?.tag == item.tag
        itemView.isSelected = isSelected
        // The label is built by the filter with the context, and may include a count indicator.
        title?.text = item.getLabelWithIndicator(context)
        title?.isSelected = isSelected
        icon?.setImageResource(item.icon)
        icon?.isSelected = isSelected
        // Only ONLY_TEXT hides the icon; every other type shows it.
        icon?.visibility = if (type == FilterType.ONLY_TEXT) View.GONE else View.VISIBLE
        // The "new" tag is shown only for filters marked new.
        tagNew?.visibility = if (item.isNew) View.VISIBLE else View.GONE
    }
}
