/*
 * Koin definition that builds an ApplyOverrideConfigDelegateImpl on every call. Its single
 * constructor argument comes from the first lookup parameter, so callers must pass it when
 * resolving; the scope is not used.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.utils.delegates.ApplyOverrideConfigDelegate
import norbevel.novi.sportsbook.utils.delegates.ApplyOverrideConfigDelegateImpl

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ApplyOverrideConfigDelegateDefinition :
    Function2<Scope, DefinitionParameters, ApplyOverrideConfigDelegate> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): ApplyOverrideConfigDelegate = ApplyOverrideConfigDelegateImpl(parameters.component1())
}
