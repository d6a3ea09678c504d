package norbevel.novi.sportsbook.data_factories

/**
 * Chained function: runs thisCurriedChain first and passes its result on to g.
 * */
class CurriedChainFunction(
    private val g: (Any?) -> Any?,
    private val thisCurriedChain: (Any?) -> Any?
) : (Any?) -> Any? {

    /**
     * Order matters: thisCurriedChain runs before g, so g always sees the already transformed
     * value.
     */
    override operator fun invoke(o: Any?): Any? {
        return g.invoke(
            thisCurriedChain.invoke(o)
        )
    }
}
