/*
 * Builds a RegisterStepTwoViewModel for Koin from the held application and a
 * RegisterStepTwoDataFactory resolved from the scope.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.data_factories.RegisterStepTwoDataFactory
import norbevel.novi.sportsbook.ui.viewmodels.registration.RegisterStepTwoViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class RegisterStepTwoViewModelDefinition(private val application: VelbetecApplication) :
    (Scope, DefinitionParameters) -> RegisterStepTwoViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): RegisterStepTwoViewModel {
        // The lookup passes no qualifier or parameters, so an unqualified
        // RegisterStepTwoDataFactory definition must be registered.
        return RegisterStepTwoViewModel(
            application,
            scope.get(RegisterStepTwoDataFactory::class, null, null)
        )
    }
}
