/*
 * Binds one live notification switch row. It shows the caption and checked state, tints the
 * container and sets the caption weight from that state, and passes toggles to the model's
 * toggleCallback.
 */
package norbevel.novi.sportsbook.ui.binders.liveEventNotification

import android.graphics.Typeface
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderLiveNotificationBinding
import norbevel.novi.sportsbook.models.LiveNotificationSelection
import norbevel.novi.sportsbook.ui.adapters.binders.setTintColor

class LiveNotificationBottomSheetItemViewHolder(
    private val binding: HolderLiveNotificationBinding
) : BaseItemViewHolder<LiveNotificationSelection>(binding.root) {
    private fun reset() {
        binding.liveNotificationSwitch.setOnCheckedChangeListener(null)
    }

    override fun bind(data: LiveNotificationSelection) {
        // The old listener is removed before isChecked is set, because otherwise setting the state
        // on a recycled row would fire the previous item's callback.
        reset()
        binding.liveNotificationCaption.text = data.caption
        binding.liveNotificationSwitch.isChecked = data.isChecked

        if (data.isChecked) {
            binding.parentViewContainer.setTintColor(R.color.colorPetrolBrightOpacity)
            binding.liveNotificationCaption.setTypeface(binding.liveNotificationCaption.typeface, Typeface.BOLD)
        } else {
            binding.parentViewContainer.setTintColor(R.color.partialComponentDisabledBackground)
            binding.liveNotificationCaption.typeface = Typeface.create(binding.liveNotificationCaption.typeface, Typeface.NORMAL)
        }

        // The callback receives a copy that carries the new checked state; the bound model is not
        // changed.
        binding.liveNotificationSwitch.setOnCheckedChangeListener { _, isChecked ->
            data.toggleCallback.invoke(data.copy(isChecked = isChecked))
        }
    }
}
