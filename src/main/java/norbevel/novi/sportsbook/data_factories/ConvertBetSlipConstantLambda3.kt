/*
 * A constant predicate whose result is set once at construction.
 */
package norbevel.novi.sportsbook.data_factories

class ConvertBetSlipConstantLambda3<T>(private val value: Boolean) : (T) -> Boolean {
    override fun invoke(input: T): Boolean = value
}
