/*
 * Composes two functions: with inner f and outer g, invoke(x) returns g(f(x)).
 */
package norbevel.novi.sportsbook.data_factories

class OpenBetCellCurriedChain1(
    private val outer: (Any?) -> Any?,
    private val inner: (Any?) -> Any?
) : (Any?) -> Any? {

    override fun invoke(obj: Any?): Any? = outer(inner(obj))
}
