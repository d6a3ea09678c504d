/*
 * Adapts the LiveNotificationTitleText model to the title row of the live notification bottom
 * sheet. createViewHolder inflates the text view layout into a
 * LiveNotificationTitleSheetButtonItemViewHolder, and bindViewHolder passes it the model. The
 * holder takes no callbacks, so the row only displays text.
 */
package norbevel.novi.sportsbook.ui.binders.liveEventNotification

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderLiveNotificationTextviewBinding
import norbevel.novi.sportsbook.models.LiveNotificationTitleText

class LiveNotificationBottomSheetTitleBinder : BaseItemViewBinder<LiveNotificationTitleText, LiveNotificationTitleSheetButtonItemViewHolder>(
    LiveNotificationTitleText::class.java
) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = LiveNotificationTitleSheetButtonItemViewHolder(
        HolderLiveNotificationTextviewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun bindViewHolder(
        model: LiveNotificationTitleText,
        viewHolder: LiveNotificationTitleSheetButtonItemViewHolder
    ) {
        viewHolder.bind(model)
    }

    override fun areItemsTheSame(
        oldItem: LiveNotificationTitleText,
        newItem: LiveNotificationTitleText
    ): Boolean {
        // Identity and content are both the text resource id, so a title row is rebound only when
        // it is replaced by one with a different id.
        return oldItem.text == newItem.text
    }

    override fun areContentsTheSame(
        oldItem: LiveNotificationTitleText,
        newItem: LiveNotificationTitleText
    ): Boolean {
        return oldItem.text == newItem.text
    }

    override fun getItemType(): Int =
        R.layout.holder_live_notification_textview

}
