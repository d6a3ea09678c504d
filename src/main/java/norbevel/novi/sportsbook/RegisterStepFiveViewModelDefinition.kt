/*
 * Builds a RegisterStepFiveViewModel for Koin from the held application and a
 * RegisterStepFiveDataFactory resolved from the scope.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.data_factories.RegisterStepFiveDataFactory
import norbevel.novi.sportsbook.ui.viewmodels.registration.RegisterStepFiveViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class RegisterStepFiveViewModelDefinition(private val application: VelbetecApplication) :
    (Scope, DefinitionParameters) -> RegisterStepFiveViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): RegisterStepFiveViewModel {
        // The lookup passes no qualifier or parameters, so an unqualified
        // RegisterStepFiveDataFactory definition must be registered.
        return RegisterStepFiveViewModel(
            application,
            scope.get(RegisterStepFiveDataFactory::class, null, null)
        )
    }
}
