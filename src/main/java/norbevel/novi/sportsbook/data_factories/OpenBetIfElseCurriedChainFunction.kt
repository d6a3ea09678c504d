package norbevel.novi.sportsbook.data_factories

/**
 * Runs thisIfElseCurriedChain, then the action of the first matching condition on its result;
 * falls back to elseFunction.
 * */
class OpenBetIfElseCurriedChainFunction(
    private val thisIfElseCurriedChain: (Any?) -> Any?,
    private val conditions: Array<out Pair<(Any?) -> Any?, (Any?) -> Any?>>,
    private val elseFunction: (Any?) -> Any?
) : (Any?) -> Any? {

    /**
     * The condition checks and the fallback all see the chained result rather than the original
     * input.
     */
    override operator fun invoke(o: Any?): Any? {
        val curriedChain = thisIfElseCurriedChain.invoke(o)
        conditions.forEach { pair ->
            if (pair.first.invoke(curriedChain) as Boolean) {
                // A null action result is treated like no match and goes to elseFunction.
                return pair.second.invoke(curriedChain) ?: elseFunction.invoke(curriedChain)
            }
        }
        return elseFunction.invoke(curriedChain)
    }
}
