/*
 * A bet detail counts as live only when currentIsLive is true; a null flag is treated as not live.
 */
package norbevel.novi.sportsbook.data_factories

import novi.norbevel.library.sportsbook.internal.models.bets.OpenBetItemDetail

internal object IsLivePredicate : (OpenBetItemDetail) -> Boolean {
    override fun invoke(it: OpenBetItemDetail): Boolean = it.currentIsLive ?: false
}
