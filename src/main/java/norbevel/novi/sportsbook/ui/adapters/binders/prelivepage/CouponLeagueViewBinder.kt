/*
 * Supplies the collapsible league row of a coupon. It inflates HolderV2LeagueLightCouponBinding
 * into a CouponLeagueViewHolder that receives onArrowClicked. Each CouponLeagueModelItem is passed
 * to that holder's bind.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.prelivepage

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderV2LeagueLightCouponBinding
import norbevel.novi.sportsbook.models.local.prelive.CouponLeagueModelItem

class CouponLeagueViewBinder(
    private val onArrowClicked: ((item: CouponLeagueModelItem)-> Unit)
) : BaseItemViewBinder<CouponLeagueModelItem, CouponLeagueViewHolder>(CouponLeagueModelItem::class.java) {
    override fun getItemType(): Int {
        return R.layout.holder_v2_league_light_coupon
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return CouponLeagueViewHolder(
            HolderV2LeagueLightCouponBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            onArrowClicked
        )
    }

    override fun bindViewHolder(model: CouponLeagueModelItem, viewHolder: CouponLeagueViewHolder) {
        viewHolder.bind(model)
    }

    /**
     * Identity is full equality, so if equals covers a field that changes, the row is replaced
     * rather than updated in place.
     */
    override fun areItemsTheSame(oldItem: CouponLeagueModelItem, newItem: CouponLeagueModelItem): Boolean {
        return oldItem==newItem
    }

    /**
     * expandedCollapsedState is compared on top of equality, so an expand or collapse toggle is
     * caught even if equals ignores that field. If equals already covers it, this extra check
     * changes nothing.
     */
    override fun areContentsTheSame(oldItem: CouponLeagueModelItem, newItem: CouponLeagueModelItem): Boolean {
        return oldItem==newItem && oldItem.expandedCollapsedState == newItem.expandedCollapsedState
    }
}
