/*
 * Clears each cell's pin flag, then hands the cell and the shared definitions list to the
 * composition step, so composed items come out unpinned.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.models.userbets.openbets.OpenBetsCell

internal class PinResetAndComposer( private val betDefinitionsList: MutableList<Any>,
    private val betDefinitionComposition: (Pair<OpenBetsCell, MutableList<Any>>) -> Unit,
) : (OpenBetsCell) -> Unit {
    override fun invoke(it: OpenBetsCell) {
        it.isPinned = false
        betDefinitionComposition.invoke(Pair(it, betDefinitionsList))
    }
}
