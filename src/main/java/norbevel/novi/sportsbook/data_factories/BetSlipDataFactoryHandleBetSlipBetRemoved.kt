/*
 * Matches the bet slip item whose compositeId equals the factory's nextIterationRemovedItem; the
 * field is read on every call, so later changes to it are seen.
 */
package norbevel.novi.sportsbook.data_factories

import novi.norbevel.library.sportsbook.internal.models.events.BetSlipItem

internal class BetSlipDataFactoryHandleBetSlipBetRemoved(private val factory: BetSlipDataFactory) :
    (BetSlipItem) -> Boolean {

    override fun invoke(betSlipItem: BetSlipItem): Boolean {
        return betSlipItem.compositeId == factory.nextIterationRemovedItem
    }
}
