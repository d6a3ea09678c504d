/*
 * Builds a NoviLeagueChampQuestionsViewModel from the captured application and a
 * NoviLeagueChampDataFactory looked up in the resolving Koin scope.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.data_factories.NoviLeagueChampDataFactory
import norbevel.novi.sportsbook.ui.viewmodels.novileague.novileague_champ.NoviLeagueChampQuestionsViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class NoviLeagueChampQuestionsViewModelDefinition(private val application: VelbetecApplication) :
    (Scope, DefinitionParameters) -> NoviLeagueChampQuestionsViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): NoviLeagueChampQuestionsViewModel {
        return NoviLeagueChampQuestionsViewModel(
            application,
            scope.get<NoviLeagueChampDataFactory>()
        )
    }
}
