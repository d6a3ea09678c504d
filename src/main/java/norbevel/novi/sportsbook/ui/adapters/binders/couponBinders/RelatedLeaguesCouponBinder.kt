/*
 * Connects CouponMenuItemModel items to CouponLeagueRelatedViewHolder, using the related-leagues
 * layout id as the view type. It passes itemClicked to every holder it creates, so a tap on any
 * row reaches the same callback with that row's model.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.couponBinders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderRelatedLeaguesBinding
import novi.norbevel.library.sportsbook.internal.models.events.CouponMenuItemModel

class RelatedLeaguesCouponBinder(
    private val itemClicked: (CouponMenuItemModel) -> Unit
) : BaseItemViewBinder<CouponMenuItemModel, CouponLeagueRelatedViewHolder>(CouponMenuItemModel::class.java) {

    override fun getItemType(): Int = R.layout.holder_related_leagues

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = HolderRelatedLeaguesBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // Holders get the callback when they are created, not when they are bound, so it stays
        // fixed for the life of the binder.
        return CouponLeagueRelatedViewHolder(binding, itemClicked)
    }

    override fun bindViewHolder(model: CouponMenuItemModel, viewHolder: CouponLeagueRelatedViewHolder) {
        viewHolder.bind(model)
    }

    override fun areItemsTheSame(oldItem: CouponMenuItemModel, newItem: CouponMenuItemModel): Boolean {
        return oldItem.javaClass == newItem.javaClass
    }

    override fun areContentsTheSame(oldItem: CouponMenuItemModel, newItem: CouponMenuItemModel): Boolean {
        // Equality comes from the model's equals, so whether a row counts as changed depends on
        // how CouponMenuItemModel defines it.
        return oldItem == newItem
    }

}
