package norbevel.novi.sportsbook.ui.binders.userbets.openbets

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.HolderUserBetsOpenEmptyBinding
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener

/**
 * Shows or hides the all-bets button according to the model and routes its clicks to the callback
 * passed in from EmptyBetBinder.
 */
class EmptyBetHolder(
    private val binding: HolderUserBetsOpenEmptyBinding,
    private val onAllBetsButtonClick: () -> Unit
) : BaseItemViewHolder<OpenEmptyBetBinderModel>(binding.root) {

    override fun bind(data: OpenEmptyBetBinderModel) {
        // Visibility is the only part of the model that the holder reads.
        binding.allBetsButton.visibility = data.getButtonVisibility()
        binding.allBetsButton.setSafeOnClickListener {
            onAllBetsButtonClick.invoke()
        }
    }
}
