/*
 * Binds the bottom sheet's title row by resolving the model's text resource id through the view's
 * context and showing it in the title view; it sets no listeners.
 */
package norbevel.novi.sportsbook.ui.binders.liveEventNotification

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.HolderLiveNotificationTextviewBinding
import norbevel.novi.sportsbook.models.LiveNotificationTitleText

class LiveNotificationTitleSheetButtonItemViewHolder(
    private val binding: HolderLiveNotificationTextviewBinding
    ) : BaseItemViewHolder<LiveNotificationTitleText>(binding.root) {
    override fun bind(data: LiveNotificationTitleText) {
        binding.title.text = context.getString(data.text)
    }
}
