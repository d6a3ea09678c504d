/*
 * Provides the Koin definition for ClosedBetsDataFactory, building a new no-argument instance on
 * each invoke and ignoring the scope and parameters.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.data_factories.ClosedBetsDataFactory
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ClosedBetsDataFactoryDefinition
    : Function2<Scope, DefinitionParameters, ClosedBetsDataFactory> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ClosedBetsDataFactory =
        ClosedBetsDataFactory()
}
