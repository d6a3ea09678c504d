/*
 * Provides the Koin definition for UpdateUserBetsController, building a new no-argument instance
 * on each invoke and ignoring its inputs.
 */
package norbevel.novi.sportsbook

import novi.norbevel.library.sportsbook.controllers.userbets.UpdateUserBetsController
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object UpdateUserBetsControllerDefinition
    : Function2<Scope, DefinitionParameters, UpdateUserBetsController> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): UpdateUserBetsController =
        UpdateUserBetsController()
}
