package norbevel.novi.sportsbook.data_factories

import novi.norbevel.library.sportsbook.internal.models.bets.OpenBetItem

/**
 * Removes the bet from the collapsed set of the factory and returns it unchanged.
 * */
internal class CollapsedBetIdRemover(
    private val factory: EventOpenBetsDataFactory
) : (OpenBetItem) -> OpenBetItem {

    /**
     * Removing an id that is not in the set leaves it unchanged, so bets that were never collapsed
     * pass through harmlessly.
     */
    override operator fun invoke(it: OpenBetItem): OpenBetItem {
        factory.collapsedBetIds.remove(it.id)
        return it
    }
}
