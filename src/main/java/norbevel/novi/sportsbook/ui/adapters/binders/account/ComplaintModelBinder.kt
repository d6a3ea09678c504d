/*
 * Supplies complaint rows to the binder-based RecyclerView adapter. It inflates the layout
 * returned by getItemType and wraps it in a ComplaintModelViewBinderViewHolder that carries the
 * click callback. Filling each row is left to that holder's bind.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.account

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.account.ComplaintModel

class ComplaintModelBinder(
val clickAction: (ComplaintModel) -> Unit
) : BaseItemViewBinder<ComplaintModel, ComplaintModelViewBinderViewHolder>(ComplaintModel::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // itemType is the layout from getItemType; attachToRoot is false because RecyclerView
        // attaches the row itself.
        val binding: View = LayoutInflater.from(parent.context).inflate(itemType,parent,false)
       return ComplaintModelViewBinderViewHolder(binding,clickAction)
    }

    override fun bindViewHolder(model: ComplaintModel, viewHolder: ComplaintModelViewBinderViewHolder) {
        viewHolder.bind(model)
    }

    /**
     * Rows are matched by date alone, so two complaints with the same date, or both without one,
     * count as the same item.
     */
    override fun areItemsTheSame(oldItem: ComplaintModel, newItem: ComplaintModel): Boolean {
        return  oldItem.date ==  newItem.date
    }

    override fun areContentsTheSame(oldItem: ComplaintModel, newItem: ComplaintModel): Boolean {
        return true
    }

    override fun getItemType(): Int = R.layout.holder_complaint

}
