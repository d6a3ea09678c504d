/*
 * A stateless singleton function whose every call builds a new conformer, not a shared instance.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.models.betslip.BetSlipAccumulatorConformer

/**
 * provides a new BetSlipAccumulatorConformer
 */
private object BetSlipAccumulatorConformerProvider : () -> BetSlipAccumulatorConformer {
    override fun invoke() = BetSlipAccumulatorConformer()
}
