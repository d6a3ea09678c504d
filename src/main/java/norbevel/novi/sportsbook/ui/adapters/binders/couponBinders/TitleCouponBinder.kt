/*
 * Registers title rows with the binder-based list adapter. It inflates the title layout, passes
 * each model to TitleCouponViewHolder.bind, and decides how the list diffs titles.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.couponBinders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderTitleCouponBinding
import norbevel.novi.sportsbook.models.coupon.TitleCouponModel

class TitleCouponBinder : BaseItemViewBinder<TitleCouponModel, TitleCouponViewHolder>(TitleCouponModel::class.java) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = HolderTitleCouponBinding.inflate(inflater, parent, false)
        return TitleCouponViewHolder(binding)
    }

    override fun bindViewHolder(model: TitleCouponModel, viewHolder: TitleCouponViewHolder) {
        viewHolder.bind(model)
    }

    override fun areItemsTheSame(oldItem: TitleCouponModel, newItem: TitleCouponModel): Boolean {
        // Items match when their runtime classes match, so two plain TitleCouponModel instances
        // are the same item and only equals decides whether they are redrawn.
        return oldItem.javaClass == newItem.javaClass
    }

    override fun areContentsTheSame(oldItem: TitleCouponModel, newItem: TitleCouponModel): Boolean {
        return oldItem == newItem
    }

    override fun getItemType(): Int {
        // The layout resource id is used as the view type.
        return R.layout.holder_title_coupon
    }
}
