package norbevel.novi.sportsbook.data_factories

/*
    Function composing two steps of the BetBuilder closed bet cell logic
 */
private class BetBuilderClosedBetsCellCurriedChainFunction2(
    private val g: (Any?) -> Any?,
    private val thisCurriedChain: (Any?) -> Any?
) : (Any?) -> Any? {
    /**
     * Runs the captured chain first, then g on its result.
     */
    override fun invoke(p1: Any?): Any? {
        return g(thisCurriedChain(p1))
    }
}
