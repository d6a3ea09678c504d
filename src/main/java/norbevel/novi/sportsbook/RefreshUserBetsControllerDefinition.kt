/*
 * Provides the Koin definition for RefreshUserBetsController, building a new no-argument instance
 * on each invoke and ignoring its inputs.
 */
package norbevel.novi.sportsbook

import novi.norbevel.library.sportsbook.controllers.userbets.RefreshUserBetsController
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RefreshUserBetsControllerDefinition
    : Function2<Scope, DefinitionParameters, RefreshUserBetsController> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): RefreshUserBetsController =
        RefreshUserBetsController()
}
