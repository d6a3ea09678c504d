/*
 * Provides the Koin definition for SearchBetHistoryController, which the closed-bets view model
 * definition resolves from the scope. Each invoke builds a new instance.
 */
package norbevel.novi.sportsbook

import novi.norbevel.library.sportsbook.controllers.userbets.SearchBetHistoryController
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SearchBetHistoryControllerDefinition
    : Function2<Scope, DefinitionParameters, SearchBetHistoryController> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SearchBetHistoryController =
        SearchBetHistoryController()
}
