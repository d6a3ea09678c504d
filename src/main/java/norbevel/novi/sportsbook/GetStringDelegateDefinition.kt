/*
 * Koin definition that builds a GetStringDelegateImpl on each call from the first lookup
 * parameter.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.utils.delegates.GetStringDelegate
import norbevel.novi.sportsbook.utils.delegates.GetStringDelegateImpl

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetStringDelegateDefinition :
    Function2<Scope, DefinitionParameters, GetStringDelegate> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetStringDelegate {
        // component1() reads position zero of the values passed at lookup, so callers must supply
        // that argument when resolving GetStringDelegate.
        return GetStringDelegateImpl(parameters.component1())
    }
}
