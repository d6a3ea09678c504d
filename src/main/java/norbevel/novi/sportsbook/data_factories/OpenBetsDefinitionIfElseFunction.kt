package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.models.userbets.openbets.OpenBetsDefinitionConformer

/**
 * Runs the action of the first matching condition; falls back to the unchanged conformer.
 * */
class OpenBetsDefinitionIfElseFunction(
    private val conditions: Array<out Pair<(Any?) -> Any?, (Any?) -> Any?>>
) : (Any?) -> Any? {

    /**
     * Only the first condition that returns true runs its action; later pairs are skipped.
     */
    override operator fun invoke(o: Any?): Any? {
        //Traverse each pair of the array of pairs
        conditions.forEach { pair ->
            //Pair has 2 lambda functions, the first one is a condition block which will return a boolean value
            if (pair.first.invoke(o) as Boolean) {
                //If the boolean of the first lambda is true, process the second lambda which is the block of code
                return pair.second.invoke(o) ?: o as OpenBetsDefinitionConformer?
            }
        }
        // With no matching condition the conformer is returned as it came in.
        return o as OpenBetsDefinitionConformer?
    }
}
