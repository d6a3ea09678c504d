/*
 * Builds a NovileagueTotalsViewModel from the captured application and a
 * NoviLeagueTotalsDataFactory taken from the resolving Koin scope.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.data_factories.NoviLeagueTotalsDataFactory
import norbevel.novi.sportsbook.ui.viewmodels.novileague.NovileagueTotalsViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class NovileagueTotalsViewModelDefinition(private val application: VelbetecApplication) :
    (Scope, DefinitionParameters) -> NovileagueTotalsViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): NovileagueTotalsViewModel {
        return NovileagueTotalsViewModel(
            application,
            scope.get<NoviLeagueTotalsDataFactory>()
        )
    }
}
