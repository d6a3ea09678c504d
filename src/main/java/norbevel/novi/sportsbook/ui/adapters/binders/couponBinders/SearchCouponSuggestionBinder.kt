/*
 * Supplies rows that show a list of search suggestions. It inflates
 * SearchCouponSuggestionViewHolder with no callbacks and leaves binding to that holder, which
 * manages the nested list inside each row.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.couponBinders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderSeachSuggestionCouponBinding
import norbevel.novi.sportsbook.models.coupon.SearchCouponSuggestionModel

/**
 * Takes no arguments, so this binder wires no click handling into suggestion rows.
 */
class SearchCouponSuggestionBinder() :
    BaseItemViewBinder<SearchCouponSuggestionModel, SearchCouponSuggestionViewHolder>(
        SearchCouponSuggestionModel::class.java
    ) {

    override fun getItemType(): Int = R.layout.holder_seach_suggestion_coupon

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = HolderSeachSuggestionCouponBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return SearchCouponSuggestionViewHolder(binding)
    }

    override fun bindViewHolder(model: SearchCouponSuggestionModel, viewHolder: SearchCouponSuggestionViewHolder) {
        viewHolder.bind(model)
    }

    override fun areItemsTheSame(
        oldItem: SearchCouponSuggestionModel, newItem: SearchCouponSuggestionModel
    ): Boolean {
        // Any two suggestion models count as the same item. A change in their suggestions is
        // caught by areContentsTheSame through equals.
        return true
    }

    override fun areContentsTheSame(
        oldItem: SearchCouponSuggestionModel, newItem: SearchCouponSuggestionModel
    ): Boolean {
        return oldItem == newItem
    }

}
