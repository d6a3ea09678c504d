/*
 * Reads the definitions each time it is invoked, so the result follows the item's betDefinitions
 * at that moment. It holds the item, not the detail.
 */
package norbevel.novi.sportsbook.data_factories

import novi.norbevel.library.sportsbook.internal.models.bets.OpenBetItem
import novi.norbevel.library.sportsbook.internal.models.bets.OpenBetItemDetail

/**
 * The detail a bet builder row is built from: the bet's first definition, since all legs of a bet
 * builder belong to the same event. Null when the bet has no definitions.
 */
internal class InitBetBuilderRowBetItemDetail2(private val item: OpenBetItem) : () -> OpenBetItemDetail? {
    override fun invoke(): OpenBetItemDetail? = item.betDefinitions?.firstOrNull()
}
