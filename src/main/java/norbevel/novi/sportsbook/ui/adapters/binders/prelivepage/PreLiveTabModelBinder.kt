/*
 * Supplies the view type for TopGamesModel items: it inflates holder_tabs_prelive, wraps the view
 * in a TabModelViewBinderViewHolder with the all-games click callback, and forwards each model to
 * that holder.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.prelivepage

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.local.prelive.TopGamesModel

class PreLiveTabModelBinder(private val onItemAllGamesClick: (item: TopGamesModel) -> Unit) :
    BaseItemViewBinder<TopGamesModel, TabModelViewBinderViewHolder>(TopGamesModel::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(itemType, parent, false)
        return TabModelViewBinderViewHolder(view, onItemAllGamesClick)
    }

    override fun bindViewHolder(model: TopGamesModel, viewHolder: TabModelViewBinderViewHolder) {
        viewHolder.bind( model)
    }

    /**
     * Contents match only when the two models are equal, so any change in their fields triggers a
     * rebind.
     */
    override fun areContentsTheSame(oldItem: TopGamesModel, newItem: TopGamesModel): Boolean {
       return  oldItem == newItem
    }

    /**
     * Every pair of TopGamesModel items counts as the same item, so a diff updates the row in
     * place instead of moving it.
     */
    override fun areItemsTheSame(oldItem: TopGamesModel, newItem: TopGamesModel): Boolean {
       return true
    }

    @LayoutRes
    override fun getItemType(): Int = R.layout.holder_tabs_prelive
}
