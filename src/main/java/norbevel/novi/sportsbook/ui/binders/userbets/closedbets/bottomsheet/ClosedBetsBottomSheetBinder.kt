/*
 * Renders one row of the closed-bet details sheet. The view holder finds its three text views
 * once, at creation, and bind fills them from the model. The title comes from the string resource
 * in title when that is set, and otherwise from titleText. The second value view is hidden when
 * that value is null or empty. Rows are matched by their title pair and rebound on any field
 * change.
 */
package norbevel.novi.sportsbook.ui.binders.userbets.closedbets.bottomsheet

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R

/**
 * Binds the rows of the closed-bet sheet: the title (resource or text), the value and, if any,
 * the second value.
 */
class ClosedBetsBottomSheetBinder : BaseItemViewBinder<ClosedBetsBottomSheetBinderModel, ClosedBetsBottomSheetBinder.ViewHolder>(
    ClosedBetsBottomSheetBinderModel::class.java
) {

    class ViewHolder(itemView: View) : BaseItemViewHolder<ClosedBetsBottomSheetBinderModel>(itemView) {
        /**
         * The views are looked up once per holder here, not again on each bind.
         */
        private val titleTextView: TextView = itemView.findViewById(R.id.titleTextView)
        private val valueTextView: TextView = itemView.findViewById(R.id.valueTextView)
        private val secondValueTextView: TextView = itemView.findViewById(R.id.secondValueTextView)

        override fun bind(data: ClosedBetsBottomSheetBinderModel) {
            // A resource title wins: with both title and titleText set, the resource text is
            // shown, and with both null the title is blank.
            titleTextView.text = data.title?.let { itemView.context.getText(it) } ?: data.titleText
            valueTextView.text = data.value
            secondValueTextView.text = data.secondValue
            // GONE rather than INVISIBLE, so a row without a second value leaves no empty space
            // for it.
            secondValueTextView.visibility = if (data.secondValue.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(getItemType(), parent, false))

    override fun bindViewHolder(model: ClosedBetsBottomSheetBinderModel, viewHolder: ViewHolder) {
        viewHolder.bind(model)
    }

    override fun getItemType(): Int = R.layout.holder_closed_bets_bottom_sheet

    /**
     * Two rows with the same titles count as the same item even when their values differ, so a
     * value change updates the row in place.
     */
    override fun areItemsTheSame(oldItem: ClosedBetsBottomSheetBinderModel, newItem: ClosedBetsBottomSheetBinderModel): Boolean =
        oldItem.title == newItem.title && oldItem.titleText == newItem.titleText

    override fun areContentsTheSame(oldItem: ClosedBetsBottomSheetBinderModel, newItem: ClosedBetsBottomSheetBinderModel): Boolean =
        oldItem == newItem
}
