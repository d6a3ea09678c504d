/*
 * Builds a NoviLeagueMainViewModel from the captured application and a NoviLeagueMainDataFactory
 * taken from the resolving Koin scope.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.data_factories.NoviLeagueMainDataFactory
import norbevel.novi.sportsbook.ui.viewmodels.novileague.NoviLeagueMainViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class NoviLeagueMainViewModelDefinition(private val application: VelbetecApplication) :
    (Scope, DefinitionParameters) -> NoviLeagueMainViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): NoviLeagueMainViewModel {
        return NoviLeagueMainViewModel(
            application,
            scope.get<NoviLeagueMainDataFactory>()
        )
    }
}
