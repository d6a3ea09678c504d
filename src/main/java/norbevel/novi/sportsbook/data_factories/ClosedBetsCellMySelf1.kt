/*
 * Constant predicate that ignores its argument, null included, and always returns the Boolean
 * given at construction.
 */
package norbevel.novi.sportsbook.data_factories

import kotlin.jvm.internal.Lambda

class ClosedBetsCellMySelf1(private val value: Boolean) : Lambda<Boolean>(1), Function1<Any?, Boolean> {
    override fun invoke(p1: Any?): Boolean {
        return value
    }
}
