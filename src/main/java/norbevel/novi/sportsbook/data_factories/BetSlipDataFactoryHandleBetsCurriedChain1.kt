package norbevel.novi.sportsbook.data_factories

// Applies f, then g to its result.
class BetSlipDataFactoryHandleBetsCurriedChain1(
    private val g: (Any?) -> Any?,
    private val f: (Any?) -> Any?
) : (Any?) -> Any? {

    /**
     * f runs first; its result, null included, goes straight to g.
     */
    override fun invoke(c: Any?): Any? {
        return g(f(c))
    }
}
