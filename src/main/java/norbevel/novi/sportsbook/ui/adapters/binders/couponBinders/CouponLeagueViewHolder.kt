/*
 * Binds a CouponLeagueModel row with its flag image, league and region captions, a multi-selection
 * icon and one background color shared by both cards. The row offers two separate taps: the
 * multi-selection card calls actionMultiple and the whole row calls actionOpenLeagues, each with
 * the model bound last.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.couponBinders

import androidx.core.content.ContextCompat
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.HolderCouponLeagueBinding
import norbevel.novi.sportsbook.models.coupon.CouponLeagueModel
import norbevel.novi.sportsbook.utils.extensions.load
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener

class CouponLeagueViewHolder(
    val binding: HolderCouponLeagueBinding, private val actionMultiple: (CouponLeagueModel) -> Unit,
    private val actionOpenLeagues: (CouponLeagueModel) -> Unit
) : BaseItemViewHolder<CouponLeagueModel>(binding.root) {

    override fun bind(data: CouponLeagueModel) {
        binding.leagueFlagImageView.load(data.getImageUrl())

        binding.leagueCaption.text = data.caption
        binding.leagueRegion.text = data.regionCaption
        // imgMultiple is a drawable resource id, so the model decides which icon shows.
        binding.multiSelectionImageView.setImageResource(data.imgMultiple)

        binding.leagueMaterialView.setCardBackgroundColor(
            ContextCompat.getColor(
                context,
                data.cardBackGroundColor
            )
        )
        binding.multiSelectionMaterial.setCardBackgroundColor(
            ContextCompat.getColor(
                context,
                data.cardBackGroundColor
            )
        )

        // This card uses a plain listener while the row uses setSafeOnClickListener. Both are
        // replaced on every bind, so a recycled holder reports its new item.
        binding.multiSelectionMaterial.setOnClickListener {
            actionMultiple(data)
        }

        binding.root.setSafeOnClickListener {
            actionOpenLeagues(data)
        }
    }
}
