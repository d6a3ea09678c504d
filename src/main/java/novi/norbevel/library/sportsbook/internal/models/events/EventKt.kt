/*
 * Tells whether any location in a path has a market view group sysname that appears in the given
 * list; an empty path gives false.
 */
@file:JvmName("EventKt")

package novi.norbevel.library.sportsbook.internal.models.events

import novi.norbevel.library.sportsbook.internal.models.MarketViewLocationPathItem

internal fun List<MarketViewLocationPathItem?>.isSpecialEvent(extraSpecial: List<String>): Boolean {
    return this.find { extraSpecial.contains(it?.marketViewGroupSysname) } != null
}
