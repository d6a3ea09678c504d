/*
 * Composes two functions: invoking it with a value runs f on it, then g on f's result.
 */
package norbevel.novi.sportsbook.data_factories

import kotlin.jvm.internal.Lambda

class ClosedBetsCellCurriedChain1<T, U, R>(
    private val g: Function1<U, R>,
    private val f: Function1<T, U>
) : Lambda<R>(1), Function1<T, R> {
    override fun invoke(p1: T): R {
        return g(f(p1))
    }
}
