/*
 * Binds a Coupon row: it shows the label, sets the checkbox from couponType and passes a click
 * anywhere on the row to selectCoupon with the last bound coupon. The listener is set once in init
 * and reads localData, so it does nothing until bind has received a Coupon.
 */
package norbevel.novi.sportsbook.ui.holders

import android.view.View
import android.widget.TextView
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.Coupon
import norbevel.novi.sportsbook.models.CouponType
import norbevel.novi.sportsbook.models.LocalModel
import norbevel.novi.sportsbook.ui.holders.abstraction.AbstractViewHolder
import norbevel.novi.sportsbook.ui.views.CouponImageView
import norbevel.novi.sportsbook.ui.views.CouponSelectionState

class CouponViewHolder(itemView: View,
                       selectCoupon: (Coupon) -> Unit) : AbstractViewHolder(itemView) {
    private var localData: Coupon? = null
    private val txtTitle: TextView = itemView.findViewById(R.id.txt_coupon)
    private val checkBox: CouponImageView = itemView.findViewById(R.id.img_check_coupon)

    init {
        itemView.setOnClickListener {
            localData?.let { data ->
                selectCoupon(data)
            }
        }
    }

    override fun bind(data: LocalModel) {
        // Non-Coupon models return early and keep the previous label, state and localData.
        if (data !is Coupon) {
            return
        }
        localData = data

        txtTitle.text = data.label

        when (data.couponType) {
            CouponType.NONE -> checkBox.state = CouponSelectionState.UNSELECTED
            CouponType.FULL -> checkBox.state = CouponSelectionState.SELECTED
            // Unlike the category row, HALF is shown as UNSELECTED here, so this holder only ever
            // sets two states.
            CouponType.HALF -> checkBox.state = CouponSelectionState.UNSELECTED
        }
    }
}
