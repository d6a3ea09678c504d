/*
 * Chains two functions so each invoked value goes through inner first and then outer.
 */
package norbevel.novi.sportsbook.ui.viewmodels.account_menu

class AccountManagementChain(
    private val outer: ((Any?) -> Any?),
    private val inner: ((Any?) -> Any?)
) : ((Any?) -> Any?) {
    override fun invoke(value: Any?): Any? = outer(inner(value))
}
