/*
 * Declares how competition market data becomes a flat list of items, given collapsed ids, a
 * special league flag and an odds factory.
 */
package norbevel.novi.sportsbook.utils.delegates

import norbevel.novi.sportsbook.data_factories.OddRepresentationFactory
import novi.norbevel.library.sportsbook.internal.models.events.CompetitionMarketViewModel

interface CompetitionsConformer {
    fun competitionsConvert(
        data: CompetitionMarketViewModel,
        collapsedItems: Set<Int?>,
        isSpecialLeague: Boolean,
        oddsFactory: OddRepresentationFactory
    ): List<Any>
}
