/*
 * Returns true only when the Pair's first element, an OpenBetItem, has isBetBuilder exactly true;
 * null counts as false.
 */
package norbevel.novi.sportsbook.data_factories

import kotlin.Pair
import novi.norbevel.library.sportsbook.internal.models.bets.OpenBetItem

class IsBetBuilderPredicate : (Any?) -> Boolean {
    override fun invoke(obj: Any?): Boolean = ((obj as Pair<*, *>).first as OpenBetItem).isBetBuilder == true
}
