/*
 * Connects FavouriteHeader items to a list row: it inflates the favourites header layout, wraps it
 * in a FavouriteHeaderViewHolder and passes each model to that holder's bind. When the list is
 * diffed, any two headers of the same runtime class count as one item, and any change in
 * equals-compared fields is a content change of that row.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.livepage

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderTopFavouriteActionBinding
import norbevel.novi.sportsbook.models.live_page.FavouriteHeader

class FavouriteHeaderBinder :
    BaseItemViewBinder<FavouriteHeader, FavouriteHeaderViewHolder>(FavouriteHeader::class.java) {
    /**
     * The layout resource id is returned as the item type.
     */
    override fun getItemType(): Int = R.layout.holder_top_favourite_action

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = run {
        val binding = HolderTopFavouriteActionBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        FavouriteHeaderViewHolder(binding)
    }

    override fun bindViewHolder(model: FavouriteHeader, viewHolder: FavouriteHeaderViewHolder) = viewHolder.bind(model)


    override fun areItemsTheSame(oldItem: FavouriteHeader, newItem: FavouriteHeader): Boolean =
        oldItem::class.java == newItem::class.java

    override fun areContentsTheSame(oldItem: FavouriteHeader, newItem: FavouriteHeader): Boolean = oldItem == newItem

}
