/*
 * Koin definition that creates a new NoviLeagueMainDataFactory on every call, making no use of
 * scope or parameters.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.data_factories.NoviLeagueMainDataFactory

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object NoviLeagueMainDataFactoryDefinition : (Scope, DefinitionParameters) -> NoviLeagueMainDataFactory {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): NoviLeagueMainDataFactory {
        return NoviLeagueMainDataFactory()
    }
}
