/*
 * Shows the message for an empty list of settled bets, always setting the same string resource
 * whatever model it is given.
 */
package norbevel.novi.sportsbook.ui.binders.userbets.closedbets

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderUserBetsClosedEmptyBinding

/**
 * The row shown when the user has no settled bets.
 */
class ClosedEmptyBetHolder(private val binding: HolderUserBetsClosedEmptyBinding) :
    BaseItemViewHolder<EmptyClosedBetBinderModel>(binding.root) {

    override fun bind(data: EmptyClosedBetBinderModel) {
        // The model's contents are never read.
        binding.txtMessage.setText(R.string.closed_bets_empty)
    }
}
