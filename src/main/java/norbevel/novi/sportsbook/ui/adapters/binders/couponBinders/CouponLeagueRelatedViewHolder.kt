/*
 * Shows one related-league entry from a CouponMenuItemModel: its sport image, league caption and
 * region caption, and hands the bound item back through itemClicked when the card is tapped.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.couponBinders

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.HolderRelatedLeaguesBinding
import norbevel.novi.sportsbook.utils.extensions.load
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener
import novi.norbevel.library.sportsbook.SportsUtils
import novi.norbevel.library.sportsbook.internal.models.events.CouponMenuItemModel

class CouponLeagueRelatedViewHolder(val binding: HolderRelatedLeaguesBinding, private val itemClicked: (CouponMenuItemModel) -> Unit) :
    BaseItemViewHolder<CouponMenuItemModel>(binding.root) {
    override fun bind(data: CouponMenuItemModel) {
        // A null imageId is passed on as 0, so a URL is still built and loaded.
        binding.sportIcon.load(SportsUtils.getImageUrl(data.imageId ?: 0))
        binding.leagueCaption.text = data.caption
        binding.leagueRegionCaption.text = data.regionCaption

        binding.cardView.setSafeOnClickListener {
            itemClicked(data)
        }
    }
}
