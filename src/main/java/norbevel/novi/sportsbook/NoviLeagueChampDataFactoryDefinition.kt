/*
 * Koin definition that creates a new NoviLeagueChampDataFactory on every call; the stateless
 * object needs no application, scope or parameters.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.data_factories.NoviLeagueChampDataFactory

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object NoviLeagueChampDataFactoryDefinition :
    (Scope, DefinitionParameters) -> NoviLeagueChampDataFactory {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): NoviLeagueChampDataFactory {
        return NoviLeagueChampDataFactory()
    }
}
