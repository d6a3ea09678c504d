/*
 * Supplies Koin with a HowItWorksViewModel definition, and each call builds a fresh view model
 * from the captured application.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.ui.viewmodels.HowItWorksViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class HowItWorksViewModelDefinition(private val application: VelbetecApplication) :
    (Scope, DefinitionParameters) -> HowItWorksViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): HowItWorksViewModel {
        // The scope and parameters go unused.
        return HowItWorksViewModel(application)
    }
}
