/*
 * Shows the popular filters in a horizontally scrolling grid of two rows inside a single list
 * item. The nested adapter and layout manager are created once, when the holder is built. After
 * that, bind only submits the model's first-part list, so recycling the holder reuses the same
 * adapter. Taps on items go to popularAction through PopularFilterItemViewBinder.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.prelivepage

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import norbevel.novi.binders_module.adapters.abstraction.AdapterBinder
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.local.prelive.FilterItemModelPopular
import norbevel.novi.sportsbook.models.local.prelive.PreLivePopularFilterModel
import norbevel.novi.sportsbook.utils.extensions.getAdapterBinder

class PreLivePopularFilterViewHolder(
    val view: View,
    private val popularAction: (FilterItemModelPopular) -> Unit
) :
    BaseItemViewHolder<PreLivePopularFilterModel>(view) {

    /**
     * The nested list is looked up by id in the inflated item view.
     */
    private val recyclerViewFirstPart: RecyclerView =
        itemView.findViewById(R.id.recyclerHorizontalFirstPart)

    /**
     * The 2 sets the number of rows, because the orientation is HORIZONTAL and items flow sideways
     * across two rows.
     */
    var staggeredGridLayoutManager: StaggeredGridLayoutManager =
        StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.HORIZONTAL)

    private var adapterBinderFirstPart: AdapterBinder? = null

    /**
     * Runs when the holder is constructed, so the adapter and layout manager are installed before
     * the first bind.
     */
    init {
        if (adapterBinderFirstPart == null) {
            adapterBinderFirstPart = getAdapterBinder(PopularFilterItemViewBinder(popularAction))
        }

        if (recyclerViewFirstPart.adapter == null) {
            recyclerViewFirstPart.adapter = adapterBinderFirstPart
            recyclerViewFirstPart.layoutManager = staggeredGridLayoutManager
        }
    }

    /**
     * The safe call means nothing is submitted if the adapter was never set.
     */
    override fun bind(data: PreLivePopularFilterModel) {
        adapterBinderFirstPart?.submitList(data.filterItemListFirstPart)
    }
}
