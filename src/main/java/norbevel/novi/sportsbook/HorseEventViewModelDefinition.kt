/*
 * Koin definition for HorseEventViewModel. The application captured at construction is passed
 * first, and the second argument is resolved from the scope by its inferred type.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.ui.viewmodels.HorseEventViewModel

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class HorseEventViewModelDefinition(
    private val application: VelbetecApplication
) : Function2<Scope, DefinitionParameters, HorseEventViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = HorseEventViewModel(
        application, scope.get()
    )
}
