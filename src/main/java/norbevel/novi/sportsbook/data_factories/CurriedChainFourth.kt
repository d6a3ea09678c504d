/*
 * Runs thisCurriedChain on the input, then passes its result to g, the same composition
 * CurriedChainFirst performs.
 */
package norbevel.novi.sportsbook.data_factories

class CurriedChainFourth(
        private val g: (Any?) -> Any?,
        private val thisCurriedChain: (Any?) -> Any?,
    ): (Any?) -> Any? {
        override fun invoke(it: Any?): Any? {
            return g(thisCurriedChain(it))
        }
    }
