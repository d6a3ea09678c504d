/*
 * Supplies Koin with a GiftCharityViewModel definition, and each call builds a fresh view model
 * from the captured application.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.ui.viewmodels.GiftCharityViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class GiftCharityViewModelDefinition(private val application: VelbetecApplication) :
    (Scope, DefinitionParameters) -> GiftCharityViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GiftCharityViewModel {
        // The scope and parameters go unused.
        return GiftCharityViewModel(application)
    }
}
