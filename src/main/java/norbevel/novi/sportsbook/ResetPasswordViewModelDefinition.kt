/*
 * Builds a ResetPasswordViewModel for Koin from the held application and two reset-password
 * controllers resolved from the scope. The pop-up controller comes from
 * ResetPasswordPopPupControllerDefinition.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.ui.viewmodels.activities.ResetPasswordViewModel
import novi.norbevel.library.account.controllers.resetPassword.ResetPasswordPopPupController
import novi.norbevel.library.account.controllers.resetPassword.ResetPasswordPostponeController
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class ResetPasswordViewModelDefinition(private val application: VelbetecApplication) :
    (Scope, DefinitionParameters) -> ResetPasswordViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ResetPasswordViewModel {
        // The postpone controller precedes the pop-up controller to match the constructor; both
        // lookups pass no qualifier or parameters, so each type needs an unqualified definition or
        // Koin throws.
        return ResetPasswordViewModel(
            application,
            scope.get(ResetPasswordPostponeController::class, null, null),
            scope.get(ResetPasswordPopPupController::class, null, null)
        )
    }
}
