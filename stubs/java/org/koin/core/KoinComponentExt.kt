/*
 * Stand-in for `org.koin.core.KoinComponent` and `org.koin.core.inject` of Koin 2.1, which Koin
 * 2.2.3 (the served version) moved to `org.koin.core.component`: hands on to the served ones.
 */
package org.koin.core

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

typealias KoinComponent = org.koin.core.component.KoinComponent

inline fun <reified T : Any> KoinComponent.inject(qualifier: Qualifier? = null,
                                                  mode: LazyThreadSafetyMode = LazyThreadSafetyMode.SYNCHRONIZED,
                                                  noinline parameters: ParametersDefinition? = null): Lazy<T> =
    lazy(mode) { getKoin().get<T>(qualifier, parameters) }
