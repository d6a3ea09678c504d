/*
 * Provides the Koin definition for EventOpenBetsDataFactory, building a new no-argument instance
 * on each invoke and ignoring the scope and parameters.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.data_factories.EventOpenBetsDataFactory
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object EventOpenBetsDataFactoryDefinition
    : Function2<Scope, DefinitionParameters, EventOpenBetsDataFactory> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): EventOpenBetsDataFactory =
        EventOpenBetsDataFactory()
}
