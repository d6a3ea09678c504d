package norbevel.novi.sportsbook.data_factories

import novi.norbevel.library.sportsbook.internal.models.bets.OpenBetItem

/**
 * Runs the action of the first matching condition; falls back to the unchanged OpenBetItem.
 * */
class OpenBetIfElseFunction(
    private val conditions: Array<out Pair<(Any?) -> Any?, (Any?) -> Any?>>
) : (Any?) -> Any? {

    /**
     * Only the first condition that returns true runs its action; later pairs are skipped even if
     * they would also match.
     */
    override operator fun invoke(o: Any?): Any? {
        //Traverse each pair of the array of pairs
        conditions.forEach { pair ->
            //Pair has 2 lambda functions, the first one is a condition block which will return a boolean value
            if (pair.first.invoke(o) as Boolean) {
                //If the boolean of the first lambda is true, process the second lambda which is the block of code
                return pair.second.invoke(o) ?: o as OpenBetItem?
            }
        }
        // With no matching condition the input is returned unchanged, typed as a nullable
        // OpenBetItem.
        return o as OpenBetItem?
    }
}
