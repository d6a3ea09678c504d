/*
 * Builds a RegisterStepFourViewModel for Koin from the held application and a
 * RegisterStepFourDataFactory resolved from the scope.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.data_factories.RegisterStepFourDataFactory
import norbevel.novi.sportsbook.ui.viewmodels.registration.RegisterStepFourViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class RegisterStepFourViewModelDefinition(private val application: VelbetecApplication) :
    (Scope, DefinitionParameters) -> RegisterStepFourViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): RegisterStepFourViewModel {
        // The lookup passes no qualifier or parameters, so an unqualified
        // RegisterStepFourDataFactory definition must be registered.
        return RegisterStepFourViewModel(
            application,
            scope.get(RegisterStepFourDataFactory::class, null, null)
        )
    }
}
