/*
 * Shows a date header row in a list of coupon events. A view-binding holder nested in the binder
 * writes the starting date text and applies the model's background and text color resources.
 * Diffing treats two entries as the same item only when the whole models are equal, and treats
 * their content as unchanged when the starting dates match.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.prelivepage

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderFilterMatchDateBinding
import norbevel.novi.sportsbook.models.local.prelive.CouponEventDateItem

class PreLiveMatchDateViewBinder :
    BaseItemViewBinder<CouponEventDateItem, PreLiveMatchDateViewBinder.PreLiveMatchDateViewHolder>(
        CouponEventDateItem::class.java
    ) {

    /**
     * Create the view holder
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = HolderFilterMatchDateBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return PreLiveMatchDateViewHolder(binding)
    }

    /**
     * Bind the view holder and its model
     */
    override fun bindViewHolder(
        model: CouponEventDateItem,
        viewHolder: PreLiveMatchDateViewHolder
    ) {
        viewHolder.bind(model)
    }

    /**
     * Getting the identity of the item
     */
    override fun areItemsTheSame(
        oldItem: CouponEventDateItem,
        newItem: CouponEventDateItem
    ): Boolean {
        // Uses full model equality for identity, so an entry whose colors change counts as a
        // different item.
        return oldItem == newItem
    }

    /**
     * Checking all data of the item
     */
    override fun areContentsTheSame(
        oldItem: CouponEventDateItem,
        newItem: CouponEventDateItem
    ): Boolean {
        // Only startingDate is compared here. For example, two entries with the same date but
        // different colors would count as having equal contents.
        return oldItem.startingDate == newItem.startingDate
    }

    /**
     * Get the item type
     */
    override fun getItemType(): Int =
        R.layout.holder_filter_match_date


    /**
     * Nested so the binder's generic type can name it directly. It holds the generated binding and
     * takes no callbacks, since the date row sets no click listener.
     */
    class PreLiveMatchDateViewHolder(private val binding: HolderFilterMatchDateBinding) :
        BaseItemViewHolder<CouponEventDateItem>(binding.root) {

        override fun bind(data: CouponEventDateItem) {
            binding.eventDate.text = data.startingDate
            // backgroundColor and textColor are color resource ids resolved through the holder's
            // context, not raw color values.
            binding.eventDate.setBackgroundColor(ContextCompat.getColor(context, data.backgroundColor))
            binding.eventDate.setTextColor(ContextCompat.getColor(context, data.textColor))
        }
    }
}
