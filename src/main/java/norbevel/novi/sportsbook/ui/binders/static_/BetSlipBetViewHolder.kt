/*
 * Binds a single bet in the static bet slip: the selection, odds, bet caption, game name and sport
 * image come from the model, and two flags drive the non-combinable marker and the suspended
 * overlay.
 */
package norbevel.novi.sportsbook.ui.binders.static_

import androidx.core.view.isGone
import androidx.core.view.isVisible
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.BetslipBetHolderStaticBinding
import norbevel.novi.sportsbook.models.betslip.BetSlipBetModel

class BetSlipBetViewHolder(val binding: BetslipBetHolderStaticBinding) :
    BaseItemViewHolder<BetSlipBetModel>(binding.root) {

    override fun bind(data: BetSlipBetModel) {

        binding.titleBet.text = data.dataBetSlip.userSelection
        binding.betOdd.text = data.dataBetSlip.betOdds
        binding.betType.text = data.dataBetSlip.betCaption
        binding.atPlacementText.text = "@"
        binding.sportImageView.setImageResource(data.betGameImage)
        binding.betGame.text = data.dataBetSlip.gameName
        binding.nonCombinedLayout.visibility = data.nonCombinableVisibility
        binding.nonCombinedView.visibility = data.nonCombinableVisibility
        // Both views follow isSuspended: true shows both of them, and false sets both to GONE.
        binding.isSuspended.isVisible = data.isSuspended
        binding.suspendedLayout.isGone = data.isSuspended.not()

    }

}
