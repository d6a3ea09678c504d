package norbevel.novi.sportsbook.data_factories.user_acount

import kotlin.jvm.internal.Lambda

/** Composes two functions: applies [inner] first, then [outer] to its result. */
class CurriedChainLambda(private val outer: (Any?) -> Any?, private val inner: (Any?) -> Any?) : Lambda<Any?>(1), (Any?) -> Any? {
    /**
     * Calls inner before outer, so outer always receives inner's result, never the raw value.
     */
    override fun invoke(value: Any?) = outer(inner(value))
}
