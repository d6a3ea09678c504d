/*
 * Builds a FindAddressViewModel for Koin from the application given at construction; invoke reads
 * neither scope nor parameters and returns a new instance each call.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.ui.viewmodels.registration.FindAddressViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class FindAddressViewModelDefinition(private val application: VelbetecApplication) :
    (Scope, DefinitionParameters) -> FindAddressViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): FindAddressViewModel {
        return FindAddressViewModel(
            application
        )
    }
}
