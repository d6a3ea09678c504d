/*
 * Returns the OpenBetItem's first bet definition, or null when the list is null or empty, since
 * (size ?: 0) > 0 is false for both; the logic matches BetItemDetailRowProvider.
 */
package norbevel.novi.sportsbook.data_factories

import kotlin.jvm.internal.Lambda

import novi.norbevel.library.sportsbook.internal.models.bets.OpenBetItem
import novi.norbevel.library.sportsbook.internal.models.bets.OpenBetItemDetail

internal class BetItemDetailHeaderProvider(private val openBetItem: OpenBetItem) : Lambda<OpenBetItemDetail?>(0), () -> OpenBetItemDetail? {

    override fun invoke(): OpenBetItemDetail? {
        val betDefinitions = openBetItem.betDefinitions
        return if (betDefinitions?.size ?: 0 > 0) betDefinitions!![0] else null
    }
}
