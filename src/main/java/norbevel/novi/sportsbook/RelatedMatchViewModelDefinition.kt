/*
 * Supplies Koin with a RelatedMatchViewModel definition, and each call builds a fresh view model
 * from the captured application.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.ui.viewmodels.activities.RelatedMatchViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class RelatedMatchViewModelDefinition(private val application: VelbetecApplication) :
    (Scope, DefinitionParameters) -> RelatedMatchViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): RelatedMatchViewModel {
        // The scope and parameters go unused here.
        return RelatedMatchViewModel(application)
    }
}
