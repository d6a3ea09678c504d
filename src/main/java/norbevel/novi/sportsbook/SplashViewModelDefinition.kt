/*
 * Builds SplashViewModel for Koin from the application captured when this definition is
 * constructed. It ignores the scope and parameters.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.ui.viewmodels.activities.SplashViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class SplashViewModelDefinition(private val application: VelbetecApplication)
    : Function2<Scope, DefinitionParameters, SplashViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SplashViewModel =
        SplashViewModel(application)
}
