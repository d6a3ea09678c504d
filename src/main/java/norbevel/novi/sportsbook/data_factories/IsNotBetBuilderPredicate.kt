/*
 * Inverse of the bet builder check: true when the Pair's first OpenBetItem has isBetBuilder false
 * or null.
 */
package norbevel.novi.sportsbook.data_factories

import kotlin.Pair
import novi.norbevel.library.sportsbook.internal.models.bets.OpenBetItem

class IsNotBetBuilderPredicate : (Any?) -> Boolean {
    override fun invoke(obj: Any?): Boolean = ((obj as Pair<*, *>).first as OpenBetItem).isBetBuilder != true
}
