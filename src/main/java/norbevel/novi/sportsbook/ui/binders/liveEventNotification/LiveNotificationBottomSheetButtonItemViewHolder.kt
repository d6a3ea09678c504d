/*
 * Binds the bottom sheet's button row: it shows the text resource and reports taps through
 * safeDismiss.
 */
package norbevel.novi.sportsbook.ui.binders.liveEventNotification

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.HolderLiveNotificationButtonBinding
import norbevel.novi.sportsbook.models.LiveNotificationButtonText
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener

class LiveNotificationBottomSheetButtonItemViewHolder(
    private val binding: HolderLiveNotificationButtonBinding,
    val safeDismiss: (Unit) -> Unit
    ) : BaseItemViewHolder<LiveNotificationButtonText>(binding.root) {
    override fun bind(data: LiveNotificationButtonText) {
        binding.liveNotificationCaption.text = context.getString(data.text)
        // The listener is set on the whole row, not only on the caption, and it uses the project's
        // setSafeOnClickListener extension.
        binding.root.setSafeOnClickListener {
            safeDismiss.invoke(Unit)
        }
    }
}
