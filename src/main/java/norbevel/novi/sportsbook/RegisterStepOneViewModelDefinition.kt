/*
 * Builds a RegisterStepOneViewModel for Koin from the held application and a
 * RegisterStepOneDataFactory resolved from the scope.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.data_factories.RegisterStepOneDataFactory
import norbevel.novi.sportsbook.ui.viewmodels.registration.RegisterStepOneViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class RegisterStepOneViewModelDefinition(private val application: VelbetecApplication) :
    (Scope, DefinitionParameters) -> RegisterStepOneViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): RegisterStepOneViewModel {
        // The lookup passes no qualifier or parameters, so an unqualified
        // RegisterStepOneDataFactory definition must be registered.
        return RegisterStepOneViewModel(
            application,
            scope.get(RegisterStepOneDataFactory::class, null, null)
        )
    }
}
