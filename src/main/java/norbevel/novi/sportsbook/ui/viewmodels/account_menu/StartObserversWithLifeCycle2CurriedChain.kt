/*
 * Composes two untyped functions: invoke feeds the argument to first, then passes that result to
 * g.
 */
package norbevel.novi.sportsbook.ui.viewmodels.account_menu

class StartObserversWithLifeCycle2CurriedChain(
    private val g: (Any?) -> Any?,
    private val first: (Any?) -> Any?,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = g(first(p1))
}
