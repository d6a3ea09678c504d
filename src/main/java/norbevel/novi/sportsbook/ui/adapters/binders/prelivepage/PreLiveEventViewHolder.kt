/*
 * Draws a pre-live event row: the card, status and home text colors are resolved from the model's
 * color resource ids through ContextCompat. The row shows the start time and caption, and a tap
 * reports the event's bet context id.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.prelivepage

import androidx.core.content.ContextCompat

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.HolderPreliveEventBinding
import norbevel.novi.sportsbook.models.local.prelive.PreLiveEventModelItem
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener

class PreLiveEventViewHolder(
     val binding: HolderPreliveEventBinding,
    private val onItemViewClick : (Int) -> Unit
) : BaseItemViewHolder<PreLiveEventModelItem>(binding.root) {
    override fun bind(data: PreLiveEventModelItem) = with(binding) {
        gameLightCnt.setCardBackgroundColor(ContextCompat.getColor(context, data.backgroundColor))
        txtGameStatus.setTextColor(ContextCompat.getColor(context, data.txtStatusColor))
        txtGameHome.setTextColor(ContextCompat.getColor(context, data.txtColor))
        txtGameStatus.text = data.startTime
        txtGameHome.text = data.caption

        // When betContextId is null the tap does nothing; otherwise the id is passed to
        // onItemViewClick.
        root.setSafeOnClickListener { data.betContextId?.let(onItemViewClick) }
    }
}
