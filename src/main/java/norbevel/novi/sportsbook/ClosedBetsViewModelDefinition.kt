/*
 * Builds ClosedBetsViewModel for Koin from three inputs: the application captured when this
 * definition is constructed, a SearchBetHistoryController resolved from the calling scope, and the
 * IO dispatcher.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.ui.viewmodels.userbets.ClosedBetsViewModel
import kotlinx.coroutines.Dispatchers
import novi.norbevel.library.sportsbook.controllers.userbets.SearchBetHistoryController
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Class to create ClosedBetsViewModel Koin instances.
 */
internal class ClosedBetsViewModelDefinition(private val application: VelbetecApplication)
    : Function2<Scope, DefinitionParameters, ClosedBetsViewModel> {
    /**
     * scope.get throws if no SearchBetHistoryController definition can be reached from this scope,
     * so that controller must be registered for this to resolve.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ClosedBetsViewModel =
        ClosedBetsViewModel(
            application,
            scope.get<SearchBetHistoryController>(),
            Dispatchers.IO
        )
}
