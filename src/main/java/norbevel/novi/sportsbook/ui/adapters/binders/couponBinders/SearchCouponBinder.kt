/*
 * Supplies the search-field row. It inflates SearchCouponViewHolder with changeSearchFocus and
 * textSearch, which take a Boolean and a nullable String, and binds each SearchCouponModel to that
 * holder.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.couponBinders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderSeachCouponBinding
import norbevel.novi.sportsbook.models.coupon.SearchCouponModel

class SearchCouponBinder(
    private val changeSearchFocus: (Boolean) -> Unit, private val textSearch: (String?) -> Unit
) : BaseItemViewBinder<SearchCouponModel, SearchCouponViewHolder>(SearchCouponModel::class.java) {

    override fun getItemType(): Int = R.layout.holder_seach_coupon

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = HolderSeachCouponBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return SearchCouponViewHolder(binding, changeSearchFocus, textSearch)
    }

    override fun bindViewHolder(model: SearchCouponModel, viewHolder: SearchCouponViewHolder) {
        viewHolder.bind(model)
    }

    override fun areItemsTheSame(oldItem: SearchCouponModel, newItem: SearchCouponModel): Boolean {
        // Every pair of search models counts as the same item, so a list holding one search row
        // keeps that row across updates and only the content check decides whether it rebinds.
        return true
    }

    override fun areContentsTheSame(oldItem: SearchCouponModel, newItem: SearchCouponModel): Boolean {
        return oldItem == newItem
    }

}
