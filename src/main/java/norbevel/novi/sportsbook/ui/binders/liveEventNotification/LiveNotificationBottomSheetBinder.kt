/*
 * Adapts LiveNotificationSelection models to the switch rows of the live notification bottom
 * sheet. createViewHolder inflates the row layout into a
 * LiveNotificationBottomSheetItemViewHolder, and bindViewHolder passes it the model, which then
 * sets the caption, the switch and the styling.
 */
package norbevel.novi.sportsbook.ui.binders.liveEventNotification

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderLiveNotificationBinding
import norbevel.novi.sportsbook.models.LiveNotificationSelection

class LiveNotificationBottomSheetBinder : BaseItemViewBinder<LiveNotificationSelection, LiveNotificationBottomSheetItemViewHolder>(
    LiveNotificationSelection::class.java
) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = LiveNotificationBottomSheetItemViewHolder(
        HolderLiveNotificationBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun bindViewHolder(
        model: LiveNotificationSelection,
        viewHolder: LiveNotificationBottomSheetItemViewHolder
    ) {
        viewHolder.bind(model)
    }

    override fun areItemsTheSame(
        oldItem: LiveNotificationSelection,
        newItem: LiveNotificationSelection
    ): Boolean {
        // Rows are matched by sysname, so a row keeps its identity when its caption changes.
        return oldItem.sysname == newItem.sysname
    }

    override fun areContentsTheSame(
        oldItem: LiveNotificationSelection,
        newItem: LiveNotificationSelection
    ): Boolean {
        // Only the checked state and the caption decide a rebind; other fields, such as
        // toggleCallback, are not compared.
        return oldItem.isChecked == newItem.isChecked && oldItem.caption == newItem.caption
    }

    override fun getItemType(): Int =
        R.layout.holder_live_notification

}
