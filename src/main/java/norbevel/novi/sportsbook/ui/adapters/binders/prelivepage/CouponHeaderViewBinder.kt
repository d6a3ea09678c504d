/*
 * Supplies the coupon header row. It inflates holder_coupon_preview_header and hands couponAction
 * to a CouponHeaderViewHolder, which wires the header buttons.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.prelivepage

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.local.prelive.CouponHeaderModel

class CouponHeaderViewBinder(
    private val couponAction: ((value: Boolean) -> Unit)
) : BaseItemViewBinder<CouponHeaderModel, CouponHeaderViewHolder>(CouponHeaderModel::class.java) {
    override fun getItemType(): Int {
        return R.layout.holder_coupon_preview_header
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(itemType, parent, false)
        return CouponHeaderViewHolder(view, couponAction)
    }

    override fun bindViewHolder(model: CouponHeaderModel, viewHolder: CouponHeaderViewHolder) {
        viewHolder.bind(model)
    }

    /**
     * Both checks return true, so the header is treated as a single unchanging row. A new
     * CouponHeaderModel never triggers a content change, which matters little because the holder's
     * bind does nothing.
     */
    override fun areItemsTheSame(oldItem: CouponHeaderModel, newItem: CouponHeaderModel): Boolean {
        return true
    }

    override fun areContentsTheSame(oldItem: CouponHeaderModel, newItem: CouponHeaderModel): Boolean {
        return true
    }
}
