/*
 * Builds OpenBetsViewModel for Koin from the application captured at construction and the IO
 * dispatcher. The scope and parameters are not used.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.ui.viewmodels.userbets.OpenBetsViewModel
import kotlinx.coroutines.Dispatchers
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class OpenBetsViewModelDefinition(private val application: VelbetecApplication)
    : Function2<Scope, DefinitionParameters, OpenBetsViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): OpenBetsViewModel =
        OpenBetsViewModel(application, Dispatchers.IO)

}
