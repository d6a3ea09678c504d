/*
 * Provides the Koin definition for AddRemoveFromCollapsedDelegate. Each invoke ignores the scope
 * and parameters and returns a freshly constructed delegate that takes no arguments.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.utils.extensions.AddRemoveFromCollapsedDelegate
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AddRemoveFromCollapsedDelegateDefinition
    : Function2<Scope, DefinitionParameters, AddRemoveFromCollapsedDelegate> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): AddRemoveFromCollapsedDelegate =
        AddRemoveFromCollapsedDelegate()
}
