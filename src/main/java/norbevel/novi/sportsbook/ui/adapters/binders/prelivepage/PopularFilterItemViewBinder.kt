/*
 * Renders one popular filter item for a RecyclerView adapter: createViewHolder inflates the item
 * layout and hands the popularAction callback to each holder, and bindViewHolder forwards the
 * model to the holder's bind. Redraws are decided by model equality.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.prelivepage

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.local.prelive.FilterItemModelPopular

class PopularFilterItemViewBinder(private val popularAction: (FilterItemModelPopular) -> Unit) :
    BaseItemViewBinder<FilterItemModelPopular, PreLiveFilterPopularItemViewHolder>(
        FilterItemModelPopular::class.java
    ) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView adds the item view to its parent itself.
        val view = LayoutInflater.from(parent.context).inflate(itemType, parent, false)
        return PreLiveFilterPopularItemViewHolder(view, popularAction)
    }

    override fun bindViewHolder(
        model: FilterItemModelPopular,
        viewHolder: PreLiveFilterPopularItemViewHolder
    ) = viewHolder.bind(model)

    /**
     * Contents match only when the two models are equal, so any changed field rebinds the row.
     */
    override fun areContentsTheSame(
        oldItem: FilterItemModelPopular,
        newItem: FilterItemModelPopular
    ): Boolean = oldItem == newItem

    override fun areItemsTheSame(
        oldItem: FilterItemModelPopular,
        newItem: FilterItemModelPopular
    ): Boolean = true

    @LayoutRes
    override fun getItemType(): Int = R.layout.holder_popular_item
}
