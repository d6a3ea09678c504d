/*
 * Shows the daily coupon hour filter options in a RecyclerView through the shared binder base
 * class. createViewHolder inflates the row and gives each holder the selectionHour callback, and
 * bindViewHolder passes the model to the holder's bind. The diff methods decide which rows are
 * redrawn. A tap does not change the selection here; it only reports the item back through
 * selectionHour, so the row shows a new state only after it is bound again.
 */
package norbevel.novi.sportsbook.ui.binders.dailyCoupon

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderDailyCouponHoursFilterBinding

class DailyHoursFilterBinder(
    private val selectionHour: (item: DailyCouponHourFilterItem) -> Unit,
) : BaseItemViewBinder<DailyCouponHourFilterItem,
        DailyHoursFilterBinder.DailyHourFilterItemViewHolder>(DailyCouponHourFilterItem::class.java) {

    class DailyHourFilterItemViewHolder(
        private val binding: HolderDailyCouponHoursFilterBinding,
        private val selectionHour: (item: DailyCouponHourFilterItem) -> Unit
    ) : BaseItemViewHolder<DailyCouponHourFilterItem>(binding.root) {

        override fun bind(data: DailyCouponHourFilterItem) = with(binding) {
            hourFilterText.text = context.getString(data.title)
            hourFilterText.isSelected = data.isSelected
            // Both branches set the typeface because a recycled view keeps whatever typeface was
            // last applied to it.
            if (data.isSelected) {
                hourFilterText.setTypeface(null, Typeface.BOLD)
            } else {
                hourFilterText.setTypeface(null, Typeface.NORMAL)
            }
            // The listener is replaced on each bind, so a recycled row reports the item it
            // currently shows.
            hourFilterText.setOnClickListener {
                selectionHour.invoke(data)
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = HolderDailyCouponHoursFilterBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return DailyHourFilterItemViewHolder(binding, selectionHour)
    }

    override fun bindViewHolder(
        model: DailyCouponHourFilterItem,
        viewHolder: DailyHourFilterItemViewHolder
    ) {
        viewHolder.bind(model)
    }

    override fun areItemsTheSame(
        oldItemCoupon: DailyCouponHourFilterItem,
        newItemCoupon: DailyCouponHourFilterItem
    ): Boolean {
        return oldItemCoupon::class.java == newItemCoupon::class.java
    }

    override fun areContentsTheSame(
        oldItemCoupon: DailyCouponHourFilterItem,
        newItemCoupon: DailyCouponHourFilterItem
    ): Boolean {
        // This is data class equality, so a change in isSelected or in the hour offset causes a
        // rebind.
        return oldItemCoupon == newItemCoupon
    }

    override fun getItemType(): Int = R.layout.holder_daily_coupon_hours_filter
}
