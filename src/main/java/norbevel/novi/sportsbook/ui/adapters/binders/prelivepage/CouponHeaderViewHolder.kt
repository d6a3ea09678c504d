/*
 * Shows the coupon header's two buttons and reports taps through couponAction: true for the
 * new-coupon button and false for the edit button.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.prelivepage

import android.view.View
import android.widget.TextView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.local.prelive.CouponHeaderModel

class CouponHeaderViewHolder(
    val view: View,
    couponAction: ((value: Boolean) -> Unit)
) : BaseItemViewHolder<CouponHeaderModel>(view) {
    private val newCouponBtn:TextView = itemView.findViewById<TextView>(R.id.btn_header_coupon_new_coupon)
    private val editCouponBtn:TextView = itemView.findViewById<TextView>(R.id.btn_header_coupon_edit)

    /**
     * Listeners are set once per holder, so a recycled holder keeps reporting through the same
     * couponAction.
     */
    init {
        newCouponBtn.setOnClickListener {
            couponAction(true)
        }
        editCouponBtn.setOnClickListener {
            couponAction(false)
        }
    }

    /**
     * Empty because this holder reads nothing from the model; all of its behaviour comes from the
     * listeners set in init.
     */
    override fun bind(data: CouponHeaderModel) {

    }
}
