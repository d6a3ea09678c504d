package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.models.userbets.openbets.OpenBetsCell

/**
 * This is for view items mapping.
 * Pair.first: [OpenBetsCell] needed for next steps,
 * Pair.second: view items for binding
 */
internal object AccumulatorViewItemsMapper :
    (Pair<OpenBetsCell, MutableList<Any>>?) -> Pair<OpenBetsCell, MutableList<Any>>? {
    /**
     * A null pair passes through as null; otherwise the same pair is returned with the accumulator
     * item appended, so later mappers see it first.
     */
    override fun invoke(pair: Pair<OpenBetsCell, MutableList<Any>>?) = pair?.apply {
        if (first.accumulatorCell != null) {
            second.apply {
                add(first.accumulatorCell!!.cloneForPin(isPinned = first.isPinned ?: false))
            }
        }
    }
}
