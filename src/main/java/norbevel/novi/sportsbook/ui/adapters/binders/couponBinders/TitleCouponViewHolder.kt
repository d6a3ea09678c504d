/*
 * Shows a coupon section title taken from a string resource id held in the model.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.couponBinders

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.HolderTitleCouponBinding
import norbevel.novi.sportsbook.models.coupon.TitleCouponModel

class TitleCouponViewHolder(val binding: HolderTitleCouponBinding) : BaseItemViewHolder<TitleCouponModel>(binding.root) {
    override fun bind(data: TitleCouponModel) {
        // When the title is null, the text view is left unchanged; otherwise the id is resolved
        // through the holder's context.
        data.title?.let { binding.titleCoupon.text = context.getString(it) }
    }
}
