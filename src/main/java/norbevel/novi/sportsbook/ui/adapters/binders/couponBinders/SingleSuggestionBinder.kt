/*
 * Plugs single-suggestion rows into the binder-based list adapter. It inflates the suggestion
 * layout, hands each model to SingleSuggestionViewHolder.bind, and answers the list's diff
 * questions.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.couponBinders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderSeachSingleSuggestionBinding
import norbevel.novi.sportsbook.models.coupon.SingleSuggestionModel

class SingleSuggestionBinder : BaseItemViewBinder<SingleSuggestionModel, SingleSuggestionViewHolder>(SingleSuggestionModel::class.java) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Inflated with attachToParent false because the RecyclerView attaches the row itself.
        val binding = HolderSeachSingleSuggestionBinding.inflate(inflater, parent, false)
        return SingleSuggestionViewHolder(binding)
    }

    override fun bindViewHolder(model: SingleSuggestionModel, viewHolder: SingleSuggestionViewHolder) {
        viewHolder.bind(model)
    }

    override fun areContentsTheSame(oldItem: SingleSuggestionModel, newItem: SingleSuggestionModel): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: SingleSuggestionModel, newItem: SingleSuggestionModel): Boolean {
        // Any two suggestions count as the same item, so a change shows up only through
        // areContentsTheSame, which compares with equals.
        return true
    }

    override fun getItemType(): Int {
        // The layout id also serves as the view type.
        return R.layout.holder_seach_single_suggestion
    }
}
