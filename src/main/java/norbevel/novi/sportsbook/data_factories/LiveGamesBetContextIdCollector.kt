/*
 * Gathers the betContextId of every bet definition that IsLivePredicate marks live, across all
 * open bet items, into a set, so repeated ids appear once.
 */
package norbevel.novi.sportsbook.data_factories

import kotlin.collections.asSequence
import novi.norbevel.library.sportsbook.internal.models.bets.OpenBetsModel

internal object LiveGamesBetContextIdCollector : (OpenBetsModel) -> Set<Int> {
    override fun invoke(model: OpenBetsModel): Set<Int> {
        val result = mutableSetOf<Int>()
        // Null openBets, items or betDefinitions are skipped, so a model with none of them yields
        // an empty set.
        model.openBets?.items?.forEach { item ->
            item.betDefinitions?.asSequence()
                ?.filter(IsLivePredicate)
                ?.forEach { detail ->
                    result.add(detail.betContextId)
                }
        }
        return result
    }
}
