package norbevel.novi.sportsbook.ui.adapters.binders.horses

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.HolderHorseCommentsVerdictBinding

class HorseCommentsVerdictModelViewHolder(
    private val binding: HolderHorseCommentsVerdictBinding,
    private val onCommentsToggleClick: (Boolean) -> Unit,
    private val onVerdictClicked: () -> Unit
) : BaseItemViewHolder<HorseCommentsVerdictModel>(binding.root) {

    override fun bind(data: HorseCommentsVerdictModel) = binding.run {

        // A null isToggleCommentsEnable counts as off, and the listener from an earlier bind is
        // cleared before the switch is set so it does not fire here.
        commentsSwitch.setOnCheckedChangeListener(null)
        commentsSwitch.isChecked = data.isToggleCommentsEnable == true
        commentsSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            onCommentsToggleClick.invoke(isChecked)
            commentsText.isSelected = isChecked
            // Written back into the model so a later rebind of this row shows the same switch
            // state.
            data.isToggleCommentsEnable = isChecked
        }

        // A null isVerdictEnable leaves the verdict button disabled.
        verdictButton.isEnabled = data.isVerdictEnable ?: false
        verdictButton.setOnClickListener {
            onVerdictClicked.invoke()
        }
    }
}
