/*
 * Binds one bottom sheet selection: the card and label colours come from the model as colour
 * resource ids, the label shows the market caption, and a click reports the holder's position.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.prelivepage

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.HolderPreLiveBottomSheetBinding
import norbevel.novi.sportsbook.models.local.prelive.BottomSheetModelItem
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener
import androidx.core.content.ContextCompat

class PreLiveBottomSheetItemViewHolder(
    private val binding: HolderPreLiveBottomSheetBinding,
    private val moveToSelectedFragment: (fragNum: Int) -> Unit
) :
    BaseItemViewHolder<BottomSheetModelItem>(binding.root) {

    override fun bind(data: BottomSheetModelItem) {
        binding.firstSelectionBtn.setCardBackgroundColor(ContextCompat.getColor(context, data.backGroundColor))
        binding.firstSelectionLabel.setTextColor(ContextCompat.getColor(context, data.textColor))
        binding.firstSelectionLabel.text = data.couponMarketView.caption
        binding.firstSelectionBtn.setSafeOnClickListener {
            // Position is read when the click happens, not at bind time, so it follows later
            // moves; it can be NO_POSITION while the item is being removed.
            moveToSelectedFragment(bindingAdapterPosition)
        }
    }
}
