/*
 * Builds EventOpenBetsViewModel for Koin from the application captured at construction and the IO
 * dispatcher. It resolves nothing from the scope.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.ui.viewmodels.liveevent.EventOpenBetsViewModel
import kotlinx.coroutines.Dispatchers
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class EventOpenBetsViewModelDefinition(private val application: VelbetecApplication)
    : Function2<Scope, DefinitionParameters, EventOpenBetsViewModel> {
    /**
     * Unlike the closed-bets definition, this looks up no controller from the scope.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): EventOpenBetsViewModel =
        EventOpenBetsViewModel(application, Dispatchers.IO)
}
