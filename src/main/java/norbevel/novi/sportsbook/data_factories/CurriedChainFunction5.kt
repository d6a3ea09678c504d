package norbevel.novi.sportsbook.data_factories

import kotlin.jvm.internal.Lambda

/**
 *
 * Function that applies, in order, [f] and then [g] to its result
 *
 */
class CurriedChainFunction5<R>(private val g: ((R?) -> R?), private val f: (R?) -> R?): Lambda<R?>(1), (R?) -> R? {

    /**
     * Nulls pass straight through to f, so f and g must each accept a null argument.
     */
    override fun invoke(p1: R?): R? {
        return g(f(p1))
    }
}
