/*
 * Koin definition for PreliveEventPageViewModel. The captured application comes first, and three
 * more dependencies are resolved from the scope, each by the type at its constructor position.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.ui.viewmodels.PreliveEventPageViewModel

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class PreliveEventPageViewModelDefinition(
    private val application: VelbetecApplication
) :
    Function2<Scope, DefinitionParameters, PreliveEventPageViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = PreliveEventPageViewModel(
        application,
        scope.get(),
        scope.get(),
        scope.get()
    )
}
