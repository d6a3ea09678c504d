/*
 * Tests whether a bet leg's result is BetResult.Void; BetBuilderRowMapper passes it to contains to
 * learn whether any leg of a bet is void.
 */
package norbevel.novi.sportsbook.data_factories

import kotlin.jvm.internal.Lambda

import novi.norbevel.library.sportsbook.internal.models.bets.BetResult
import novi.norbevel.library.sportsbook.internal.models.bets.OpenBetItemDetail

internal object VoidBetDefinitionPredicate : Lambda<Boolean>(1), (OpenBetItemDetail) -> Boolean {

    override fun invoke(it: OpenBetItemDetail): Boolean {
        return it.result == BetResult.Void
    }
}
