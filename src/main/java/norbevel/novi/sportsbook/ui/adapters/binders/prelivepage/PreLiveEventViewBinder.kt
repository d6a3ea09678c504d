/*
 * Supplies pre-live event rows to a RecyclerView through BaseItemViewBinder. createViewHolder
 * inflates the event layout and gives the holder the click callback, and bindViewHolder delegates
 * to the holder's bind. The layout id doubles as the view type.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.prelivepage

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderPreliveEventBinding
import norbevel.novi.sportsbook.models.local.prelive.PreLiveEventModelItem

class PreLiveEventViewBinder(
   private val onItemViewClick: (Int) -> Unit
) : BaseItemViewBinder<PreLiveEventModelItem, PreLiveEventViewHolder>(PreLiveEventModelItem::class.java) {
    /**
     * The holder is inflated without attaching, and the RecyclerView adds it to the list itself.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return PreLiveEventViewHolder(
            HolderPreliveEventBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            ), onItemViewClick
        )
    }

    override fun bindViewHolder(
        model: PreLiveEventModelItem,
        viewHolder: PreLiveEventViewHolder
    ) {
        viewHolder.bind(model)
    }

    override fun getItemType() = R.layout.holder_prelive_event


    override fun areItemsTheSame(
        oldItem: PreLiveEventModelItem,
        newItem: PreLiveEventModelItem
    ): Boolean = oldItem.javaClass == newItem.javaClass


    /**
     * Whether a row is redrawn depends entirely on the model's equals, so every field that equals
     * covers can trigger a rebind.
     */
    override fun areContentsTheSame(
        oldItem: PreLiveEventModelItem,
        newItem: PreLiveEventModelItem
    ): Boolean = oldItem == newItem
}
