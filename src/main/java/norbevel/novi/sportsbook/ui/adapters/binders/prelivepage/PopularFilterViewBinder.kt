/*
 * Renders the popular filters block as one grid row: each new holder gets a freshly inflated grid
 * layout and the popularAction callback, and each bind passes the whole PreLivePopularFilterModel
 * to the holder. Redraws are decided by model equality.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.prelivepage

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.local.prelive.FilterItemModelPopular
import norbevel.novi.sportsbook.models.local.prelive.PreLivePopularFilterModel

class PopularFilterViewBinder(private val popularAction: (FilterItemModelPopular) -> Unit) :
    BaseItemViewBinder<PreLivePopularFilterModel, PreLivePopularFilterViewHolder>(PreLivePopularFilterModel::class.java) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView adds the item view to its parent itself.
        val view = LayoutInflater.from(parent.context).inflate(itemType, parent, false)
        return PreLivePopularFilterViewHolder(view, popularAction)
    }

    override fun bindViewHolder(
        model: PreLivePopularFilterModel,
        viewHolder: PreLivePopularFilterViewHolder
    ) = viewHolder.bind(model)

    /**
     * Equality of the two models decides whether the grid row is rebound after a list update.
     */
    override fun areContentsTheSame(
        oldItem: PreLivePopularFilterModel,
        newItem: PreLivePopularFilterModel
    ): Boolean = oldItem == newItem

    override fun areItemsTheSame(
        oldItem: PreLivePopularFilterModel,
        newItem: PreLivePopularFilterModel
    ): Boolean = true

    @LayoutRes
    override fun getItemType(): Int = R.layout.holder_v2_grid
}
