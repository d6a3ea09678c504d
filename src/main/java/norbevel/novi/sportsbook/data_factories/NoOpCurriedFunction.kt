/*
 * Ignores its input and always returns the value fixed at construction, so it serves as a constant
 * link in a curried chain.
 */
package norbevel.novi.sportsbook.data_factories

class NoOpCurriedFunction(private val value: Any?): (Any?) -> Any?  {
    override fun invoke(it: Any?): Any? {
        return value
    }
}
