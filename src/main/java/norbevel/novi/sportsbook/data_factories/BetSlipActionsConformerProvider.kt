/*
 * A singleton function that builds a separate conformer on each call, with nothing cached.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.models.betslip.BetSlipActionsConformer

/**
 * provides a new BetSlipActionsConformer
 */
private object BetSlipActionsConformerProvider : () -> BetSlipActionsConformer {
    override fun invoke() = BetSlipActionsConformer()
}
