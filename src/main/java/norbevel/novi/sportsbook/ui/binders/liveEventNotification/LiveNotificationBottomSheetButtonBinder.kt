/*
 * Adapts the LiveNotificationButtonText model to the button row of the live notification bottom
 * sheet. The safeDismiss callback given to the constructor is passed into every holder this binder
 * creates, and the holder calls it when the row is tapped.
 */
package norbevel.novi.sportsbook.ui.binders.liveEventNotification

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderLiveNotificationButtonBinding
import norbevel.novi.sportsbook.models.LiveNotificationButtonText

class LiveNotificationBottomSheetButtonBinder(
    val safeDismiss: (Unit) -> Unit
) : BaseItemViewBinder<LiveNotificationButtonText, LiveNotificationBottomSheetButtonItemViewHolder>(
    LiveNotificationButtonText::class.java
) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = LiveNotificationBottomSheetButtonItemViewHolder(
        HolderLiveNotificationButtonBinding.inflate(LayoutInflater.from(parent.context), parent, false), safeDismiss
    )

    override fun bindViewHolder(
        model: LiveNotificationButtonText,
        viewHolder: LiveNotificationBottomSheetButtonItemViewHolder
    ) {
        viewHolder.bind(model)
    }

    override fun areItemsTheSame(
        oldItem: LiveNotificationButtonText,
        newItem: LiveNotificationButtonText
    ): Boolean {
        // The text resource id is both the identity and the whole content, so a button row is
        // rebound only when it is replaced by one with a different id.
        return oldItem.text == newItem.text
    }

    override fun areContentsTheSame(
        oldItem: LiveNotificationButtonText,
        newItem: LiveNotificationButtonText
    ): Boolean {
        return oldItem.text == newItem.text
    }

    override fun getItemType(): Int =
        R.layout.holder_live_notification_button

}
