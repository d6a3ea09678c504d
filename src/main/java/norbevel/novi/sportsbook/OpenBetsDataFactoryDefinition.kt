/*
 * Provides the Koin definition for OpenBetsDataFactory, building a new no-argument instance on
 * each invoke.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.data_factories.OpenBetsDataFactory
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object OpenBetsDataFactoryDefinition
    : Function2<Scope, DefinitionParameters, OpenBetsDataFactory> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): OpenBetsDataFactory =
        OpenBetsDataFactory()
}
