/*
 * Builds a NoviLeagueMainQuestionsViewModel from the captured application and a
 * NoviLeagueMainQuestionsDataFactory taken from the resolving Koin scope.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.data_factories.NoviLeagueMainQuestionsDataFactory
import norbevel.novi.sportsbook.ui.viewmodels.novileague.NoviLeagueMainQuestionsViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class NoviLeagueMainQuestionsViewModelDefinition(private val application: VelbetecApplication) :
    (Scope, DefinitionParameters) -> NoviLeagueMainQuestionsViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): NoviLeagueMainQuestionsViewModel {
        return NoviLeagueMainQuestionsViewModel(
            application,
            scope.get<NoviLeagueMainQuestionsDataFactory>()
        )
    }
}
