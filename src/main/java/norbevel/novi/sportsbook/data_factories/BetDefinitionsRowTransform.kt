/*
 * Fills an open bet cell's bet definition rows from its item and returns the same pair, so it can
 * be chained with the other pair transforms. Each definition is mapped through
 * BetDefinitionModelMapper, which receives the live data map, the item and the factory.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.models.live_page.openbets.EventOpenBetsCell
import novi.norbevel.library.sportsbook.internal.models.bets.OpenBetItem
import novi.norbevel.library.sportsbook.internal.models.bets.OpenBetsLiveDataModel

class BetDefinitionsRowTransform(private val liveDataMap: Map<Int, OpenBetsLiveDataModel>?, private val factory: EventOpenBetsDataFactory) : (Pair<OpenBetItem, EventOpenBetsCell>) -> Pair<OpenBetItem, EventOpenBetsCell> {
    override fun invoke(pair: Pair<OpenBetItem, EventOpenBetsCell>): Pair<OpenBetItem, EventOpenBetsCell> {
        val item = pair.first
        val cell = pair.second
        // Only an accumulator cell that is known to be collapsed gets an empty list. A null
        // accumulatorCell fails this check, so its definitions are still mapped.
        if(cell.accumulatorCell?.isExpanded == false) {
            cell.betDefinitions = ArrayList()
        }else {
            // More than one definition marks an accumulator: two definitions give true, while one,
            // none or a null list give false.
            val isAccumulator = (item.betDefinitions?.size ?: 0) > 1
            cell.betDefinitions = item.betDefinitions?.asSequence()?.map(
                //map each bet definition into its cell model
                BetDefinitionModelMapper(liveDataMap, item, factory, isAccumulator)
            )?.toMutableList() ?: ArrayList()
        }
        return pair
    }
}
