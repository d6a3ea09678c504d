/*
 * Applies thisCurriedChain to the input first and hands its result to g, as CurriedChainFirst
 * does.
 */
package norbevel.novi.sportsbook.data_factories

class CurriedChainSecond(
        private val g: (Any?) -> Any?,
        private val thisCurriedChain: (Any?) -> Any?,
    ) : (Any?) -> Any? {
        override fun invoke(it: Any?): Any? {
            return g(thisCurriedChain(it))
        }
    }
