/*
 * Feeds one untyped input to two functions and returns both results as a pair, with first's result
 * in the first slot.
 */
package norbevel.novi.sportsbook.data_factories

class ComposeToPairFunction(
    private val first: (Any?) -> Any?,
    private val second: (Any?) -> Any?,
) : (Any?) -> Pair<Any?, Any?> {
    override fun invoke(it: Any?): Pair<Any?, Any?> {
        return Pair(
            first(it),
            second(it),
        )
    }
}
