/*
 * Provides the Koin definition for UserOpenBetsController, building a new no-argument instance on
 * each invoke and ignoring its inputs.
 */
package norbevel.novi.sportsbook

import novi.norbevel.library.sportsbook.controllers.userbets.UserOpenBetsController
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object UserOpenBetsControllerDefinition
    : Function2<Scope, DefinitionParameters, UserOpenBetsController> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): UserOpenBetsController =
        UserOpenBetsController()
}
