/*
 * Binds the multiples dropdown header: it shows the count and sets the arrow's resting rotation. A
 * tap on the row or on the arrow toggles expansion. The toggle reports the opposite of the item's
 * isExpanded through expandedAction and animates the arrow with semiRotateClockWise or
 * semiRotateCounterClockWise.
 */
package norbevel.novi.sportsbook.ui.binders.betslip

import android.view.animation.BounceInterpolator
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.BetslipMultiplesHeaderBinding
import norbevel.novi.sportsbook.models.betslip.BetSlipMultiplesDropDown
import norbevel.novi.sportsbook.utils.extensions.semiRotateClockWise
import norbevel.novi.sportsbook.utils.extensions.semiRotateCounterClockWise
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener

class BetSlipMultiplesHeaderViewHolder(
    val binding: BetslipMultiplesHeaderBinding,
    private val expandedAction: (Boolean) -> Unit
) : BaseItemViewHolder<BetSlipMultiplesDropDown>(binding.root) {

    override fun bind(data: BetSlipMultiplesDropDown) {

        // Setting the rotation on each bind resets any angle left by an earlier animation.
        binding.imgLeagueArrow.rotation = data.getRotation()
        binding.multiSize.text = data.size.toString()

        // Both listeners are replaced on every bind, so they act on the item just bound.
        binding.root.setSafeOnClickListener { collapseExpandAction(data) }

        binding.imgLeagueArrow.setSafeOnClickListener { collapseExpandAction(data) }
    }

    private fun collapseExpandAction(data: BetSlipMultiplesDropDown) {

        // An expanded item asks to collapse (false); any other item asks to expand (true).
        when (data.isExpanded) {
            true -> {
                expandedAction(false)
                binding.imgLeagueArrow.semiRotateCounterClockWise().duration(800).interpolate(BounceInterpolator())
                    .start()
            }
            else -> {
                expandedAction(true)
                binding.imgLeagueArrow.semiRotateClockWise().duration(800).interpolate(BounceInterpolator())
                    .start()
            }
        }
    }

}
