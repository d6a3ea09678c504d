/*
 * Builds a TransitionViewModel for Koin from the application captured at construction, ignoring
 * the resolving scope and any parameters the caller passes.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.ui.viewmodels.TransitionViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class TransitionViewModelDefinition(
    private val application: VelbetecApplication
) : (Scope, DefinitionParameters) -> TransitionViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): TransitionViewModel {
        return TransitionViewModel(application)
    }
}
