/*
 * Binder for BannerItemModel rows: it inflates the view_banner_item layout, creates a
 * BannerItemPlainViewHolder that carries the click callback, and delegates all drawing to that
 * holder's bind.
 */
package norbevel.novi.sportsbook.ui.binders.banners

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.BannerItemModel
import novi.norbevel.library.sportsbook.response.models.BannerActionsValues

class BannerItemPlainBinder(
    private val showBannerAction: (action: BannerActionsValues) -> Unit
) : BaseItemViewBinder<BannerItemModel, BannerItemPlainViewHolder>(
    BannerItemModel::class.java
) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(itemType, parent, false)
        return BannerItemPlainViewHolder(view, showBannerAction)
    }

    override fun bindViewHolder(
        model: BannerItemModel,
        viewHolder: BannerItemPlainViewHolder
    ) {
        viewHolder.bind(model)
    }

    override fun areItemsTheSame(
        oldItem: BannerItemModel,
        newItem: BannerItemModel
    ): Boolean {
        // Every old and new pair counts as the same item, so whether a banner row is redrawn is
        // left entirely to areContentsTheSame.
        return true
    }

    override fun areContentsTheSame(
        oldItem: BannerItemModel,
        newItem: BannerItemModel
    ): Boolean {
        // Model equality decides whether a matched banner's contents changed and its row must be
        // rebound.
        return oldItem == newItem
    }

    override fun getItemType(): Int {
        return R.layout.view_banner_item
    }

}
