/*
 * Koin definition function that creates a ForgotPasswordViewModel bound to the application handed
 * to this definition's constructor.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.ui.viewmodels.ForgotPasswordViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class ForgotPasswordViewModelDefinition(private val application: VelbetecApplication) :
    Function2<Scope, DefinitionParameters, ForgotPasswordViewModel> {
    /**
     * Both Koin arguments are unused.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ForgotPasswordViewModel {
        return ForgotPasswordViewModel(application)
    }
}
