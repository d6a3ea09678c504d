/*
 * Returns a new LiveDataFactory on each invoke. No scope lookups or definition parameters are
 * used.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.data_factories.LiveDataFactory
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Object to create LiveDataFactory Koin instances.
 */
internal object LiveDataFactoryDefinition
    : Function2<Scope, DefinitionParameters, LiveDataFactory> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): LiveDataFactory =
        LiveDataFactory()
}
