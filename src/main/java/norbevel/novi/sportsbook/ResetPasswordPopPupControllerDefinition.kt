/*
 * Supplies Koin with a ResetPasswordPopPupController built with no arguments; invoke ignores the
 * scope and parameters and returns a new instance each call.
 */
package norbevel.novi.sportsbook

import novi.norbevel.library.account.controllers.resetPassword.ResetPasswordPopPupController
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ResetPasswordPopPupControllerDefinition : (Scope, DefinitionParameters) -> ResetPasswordPopPupController {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ResetPasswordPopPupController {
        return ResetPasswordPopPupController()
    }
}
