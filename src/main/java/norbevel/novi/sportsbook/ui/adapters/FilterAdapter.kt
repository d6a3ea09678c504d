/*
 * Shows a row of filter tabs whose layout depends only on the FilterType given at construction, so
 * every row of one adapter has the same view type. The image-only type uses
 * FilterPreLiveViewHolder and the other four share FilterViewHolder; both receive the selection
 * and reselection callbacks unchanged. The highlighted filter lives in selectedFilter and is
 * passed into every bind, so changing it through updateSelectedFilter redraws all rows without
 * invoking either callback.
 */
package norbevel.novi.sportsbook.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.Filter
import norbevel.novi.sportsbook.models.enums.FilterType
import norbevel.novi.sportsbook.ui.holders.FilterPreLiveViewHolder
import norbevel.novi.sportsbook.ui.holders.FilterViewHolder
import norbevel.novi.sportsbook.ui.holders.abstraction.AbstractViewHolder

import kotlin.Unit

/** a filter adapter for providing the selected segment filter.
 */
class FilterAdapter(
    val type: FilterType = FilterType.VERTICAL,
    private val tabSelectedAction: (Filter) -> Unit,
    private val tabReSelectedAction: ((Filter) -> Unit)? = null
) : AbstractAdapter() {

    /**
     * Passed as-is, even when null, to FilterViewHolder, while the image-only holder gets
     * Filter.SOCCER in place of null; assigning it directly does not redraw rows.
     */
    var selectedFilter: Filter? = null

    override fun getItemViewType(position: Int): Int {
        // An exhaustive when with no else branch, so a new FilterType value will not compile until
        // a layout is chosen here.
        return when (type) {
            FilterType.HORIZONTAL -> R.layout.holder_filter_horizontal
            FilterType.VERTICAL -> R.layout.holder_filter
            FilterType.ONLY_TEXT -> R.layout.holder_filter_only_text
            FilterType.ONLY_IMAGE -> R.layout.holder_filter_only_image
            FilterType.DAILY_COUPON -> R.layout.holder_filter_daily_coupon
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AbstractViewHolder {
        return when (viewType) {
            R.layout.holder_filter, R.layout.holder_filter_horizontal, R.layout.holder_filter_only_text, R.layout.holder_filter_daily_coupon -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(viewType, parent, false)
                FilterViewHolder(
                    view,
                    tabSelectedAction,
                    tabReSelectedAction
                )
            }
            R.layout.holder_filter_only_image -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(viewType, parent, false)
                FilterPreLiveViewHolder(
                    view,
                    tabSelectedAction,
                    tabReSelectedAction
                )
            }
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

    /**
     * Selection and type are read at bind time, so rows reflect the latest selectedFilter whenever
     * they are rebound.
     */
    override fun onBindViewHolder(holder: AbstractViewHolder, position: Int) {
        if (holder is FilterViewHolder) {
            val item = getItem(position)
            holder.bind(item, selectedFilter, type)
        } else if (holder is FilterPreLiveViewHolder) {
            val model = getItem(position)
            holder.bind(model, selectedFilter ?: Filter.SOCCER, type)
        } else {
            super.onBindViewHolder(holder, position)
        }
    }

    /** the update selection function to update the selected tab,
     * an calling this function won't trigger the click action of the current selection
     */
    fun updateSelectedFilter(selectedFilter: Filter?) {
        this.selectedFilter = selectedFilter
        // Every row is rebound because any of them may gain or lose the highlight.
        notifyDataSetChanged()
    }
}
