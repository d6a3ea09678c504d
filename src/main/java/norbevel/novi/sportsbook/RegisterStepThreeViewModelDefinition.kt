/*
 * Builds a RegisterStepThreeViewModel for Koin from the held application and a
 * RegisterStepThreeDataFactory resolved from the scope.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.data_factories.RegisterStepThreeDataFactory
import norbevel.novi.sportsbook.ui.viewmodels.registration.RegisterStepThreeViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class RegisterStepThreeViewModelDefinition(private val application: VelbetecApplication) :
    (Scope, DefinitionParameters) -> RegisterStepThreeViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): RegisterStepThreeViewModel {
        // The lookup passes no qualifier or parameters, so an unqualified
        // RegisterStepThreeDataFactory definition must be registered.
        return RegisterStepThreeViewModel(
            application,
            scope.get(RegisterStepThreeDataFactory::class, null, null)
        )
    }
}
