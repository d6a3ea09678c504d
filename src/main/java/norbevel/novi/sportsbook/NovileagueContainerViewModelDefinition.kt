/*
 * Supplies Koin with a NovileagueContainerViewModel definition, and each call builds a fresh view
 * model from the captured application.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.ui.viewmodels.novileague.NovileagueContainerViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class NovileagueContainerViewModelDefinition(private val application: VelbetecApplication) :
    (Scope, DefinitionParameters) -> NovileagueContainerViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): NovileagueContainerViewModel {
        // The scope and parameters go unused here.
        return NovileagueContainerViewModel(application)
    }
}
