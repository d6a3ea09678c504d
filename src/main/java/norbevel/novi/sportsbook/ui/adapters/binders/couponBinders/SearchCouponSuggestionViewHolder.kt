/*
 * Shows a SearchCouponSuggestionModel as a nested RecyclerView of suggestions, each rendered by
 * SingleSuggestionBinder and placed left to right by a flexbox layout.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.couponBinders

import norbevel.novi.binders_module.adapters.abstraction.AdapterBinder
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.HolderSeachSuggestionCouponBinding
import norbevel.novi.sportsbook.models.coupon.SearchCouponSuggestionModel
import norbevel.novi.sportsbook.utils.extensions.getAdapterBinder
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent

class SearchCouponSuggestionViewHolder(
    val binding: HolderSeachSuggestionCouponBinding,
) : BaseItemViewHolder<SearchCouponSuggestionModel>(binding.root) {

    /**
     * Created on the first bind and reused afterwards, so a recycled holder keeps one adapter
     * instead of building one per bind.
     */
    private var adapterBinder: AdapterBinder? = null

    override fun bind(data: SearchCouponSuggestionModel) {

        if (adapterBinder == null) {
            adapterBinder = getAdapterBinder(SingleSuggestionBinder())
        }
        // The layout manager is set only once per holder. A RecyclerView holds one layout manager,
        // and replacing it on each bind would discard the existing one.
        if (binding.couponSelectionsRecycler.layoutManager == null) {
            val manager = FlexboxLayoutManager(context)
            manager.flexDirection = FlexDirection.ROW
            manager.justifyContent = JustifyContent.FLEX_START

            binding.couponSelectionsRecycler.layoutManager = manager
        }
        binding.couponSelectionsRecycler.adapter = adapterBinder
        adapterBinder?.submitList(data.suggestionList)
    }

}
