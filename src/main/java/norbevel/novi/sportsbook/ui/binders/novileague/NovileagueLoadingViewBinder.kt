/*
 * Supplies the loading row of the novileague sheet. It inflates the loading layout into a nested
 * holder whose bind does nothing, so the layout alone is what the user sees.
 */
package norbevel.novi.sportsbook.ui.binders.novileague

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.novileague.NovileagueLoading

/**
 * The loading row of the novileague sheet.
 */
class NovileagueLoadingViewBinder : BaseItemViewBinder<NovileagueLoading, NovileagueLoadingViewBinder.ViewHolder>(NovileagueLoading::class.java) {

    class ViewHolder(view: View) : BaseItemViewHolder<NovileagueLoading>(view) {
        /**
         * The loading row has no data to show, so nothing is set here.
         */
        override fun bind(data: NovileagueLoading) {}
    }

    override fun getItemType(): Int = R.layout.holder_novileague_loading

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(getItemType(), parent, false))

    override fun bindViewHolder(model: NovileagueLoading, viewHolder: ViewHolder) {
        viewHolder.bind(model)
    }

    /**
     * Identity and content both use equality, so a loading model equal to the previous one keeps
     * its row untouched. An unequal one replaces the row.
     */
    override fun areItemsTheSame(oldItem: NovileagueLoading, newItem: NovileagueLoading): Boolean = oldItem == newItem

    override fun areContentsTheSame(oldItem: NovileagueLoading, newItem: NovileagueLoading): Boolean = oldItem == newItem
}
