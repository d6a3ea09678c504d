/*
 * Connects CouponLeagueModel items to CouponLeagueViewHolder for the shared binder adapter. It
 * names the view type, inflates the holder with both click callbacks, forwards binding to the
 * holder, and supplies the item and content comparisons.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.couponBinders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderCouponLeagueBinding
import norbevel.novi.sportsbook.models.coupon.CouponLeagueModel

class LeagueCouponBinder(
    private val actionMultiple: (CouponLeagueModel) -> Unit, private val actionOpenLeagues: (CouponLeagueModel) -> Unit
) : BaseItemViewBinder<CouponLeagueModel, CouponLeagueViewHolder>(CouponLeagueModel::class.java) {

    /**
     * The layout resource id doubles as the view type, which keeps it distinct from binders that
     * use other layouts.
     */
    override fun getItemType(): Int = R.layout.holder_coupon_league

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // attachToParent is false because RecyclerView adds the item view itself.
        val binding = HolderCouponLeagueBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return CouponLeagueViewHolder(binding, actionMultiple, actionOpenLeagues)
    }

    override fun bindViewHolder(model: CouponLeagueModel, viewHolder: CouponLeagueViewHolder) {
        viewHolder.bind(model)
    }

    override fun areItemsTheSame(oldItem: CouponLeagueModel, newItem: CouponLeagueModel): Boolean {
        return oldItem.javaClass == newItem.javaClass
    }

    override fun areContentsTheSame(oldItem: CouponLeagueModel, newItem: CouponLeagueModel): Boolean {
        return oldItem == newItem
    }

}
