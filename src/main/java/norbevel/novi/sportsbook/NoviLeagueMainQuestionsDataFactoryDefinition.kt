/*
 * Koin definition that creates a new NoviLeagueMainQuestionsDataFactory on every call; the
 * stateless object needs no application, scope or parameters.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.data_factories.NoviLeagueMainQuestionsDataFactory

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object NoviLeagueMainQuestionsDataFactoryDefinition :
    (Scope, DefinitionParameters) -> NoviLeagueMainQuestionsDataFactory {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): NoviLeagueMainQuestionsDataFactory {
        return NoviLeagueMainQuestionsDataFactory()
    }
}
