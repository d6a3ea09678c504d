/*
 * Adapter binder for FilterModel rows: it inflates holder_filter, wraps the view in a
 * PreLiveMainFilterViewHolder together with the tab selected and reselected callbacks, and
 * forwards each bind to that holder.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.prelivepage

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.local.prelive.FilterModel

class FilterPreLiveBinder(
    private val tabSelectedAction: (FilterModel) -> Unit,
    private val tabReSelectedAction: ((FilterModel) -> Unit)? = null
) : BaseItemViewBinder<FilterModel, PreLiveMainFilterViewHolder>(FilterModel::class.java) {

    override fun bindViewHolder(model: FilterModel, viewHolder: PreLiveMainFilterViewHolder) = viewHolder.bind(model)
    /**
     * The layout id doubles as the view type, and createViewHolder inflates that same id.
     */
    override fun getItemType(): Int = R.layout.holder_filter
    /**
     * Every old/new pair counts as the same item, so a changed filter is redrawn in place whenever
     * equals reports different contents.
     */
    override fun areItemsTheSame(oldItem: FilterModel, newItem: FilterModel) = true
    override fun areContentsTheSame(oldItem: FilterModel, newItem: FilterModel) =
            oldItem == newItem


    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = PreLiveMainFilterViewHolder(
            LayoutInflater.from(parent.context).inflate(
                    getItemType(),
                    parent,
                    false
            ), tabSelectedAction, tabReSelectedAction

    )

}
