/*
 * Fills the favourites header row from a FavouriteHeader by showing the favourite count as text
 * and setting the expand/collapse image from the model's resource id.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.livepage

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.HolderTopFavouriteActionBinding
import norbevel.novi.sportsbook.models.live_page.FavouriteHeader

class FavouriteHeaderViewHolder(val binding: HolderTopFavouriteActionBinding) :
    BaseItemViewHolder<FavouriteHeader>(binding.root) {

    override fun bind(data: FavouriteHeader) {
        binding.txtSportCount.text = data.numberOfFavourites.toString()
        binding.expandCollapseAll.setImageResource(data.imgResource)
        // A new listener is set on every bind and replaces any listener left by an earlier bind of
        // this recycled holder.
        actionExpandCollapse(data)
    }

    private fun actionExpandCollapse(data: FavouriteHeader) {
        // The click is consumed without any action
        binding.expandCollapseAll.setOnClickListener {
        }
    }
}
