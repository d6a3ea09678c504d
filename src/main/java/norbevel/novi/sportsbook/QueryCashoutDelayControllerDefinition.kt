/*
 * Provides the Koin definition for QueryCahsoutDelayController, building a new instance with no
 * arguments on each invoke and ignoring the scope and parameters.
 */
package norbevel.novi.sportsbook

import novi.norbevel.library.sportsbook.controllers.userbets.QueryCahsoutDelayController
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object QueryCashoutDelayControllerDefinition
    : Function2<Scope, DefinitionParameters, QueryCahsoutDelayController> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): QueryCahsoutDelayController =
        QueryCahsoutDelayController()
}
