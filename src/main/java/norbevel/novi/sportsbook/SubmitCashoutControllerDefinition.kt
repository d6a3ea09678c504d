/*
 * Provides the Koin definition for SubmitCashoutController, building a new no-argument instance on
 * each invoke and ignoring its inputs.
 */
package norbevel.novi.sportsbook

import novi.norbevel.library.sportsbook.controllers.userbets.SubmitCashoutController
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SubmitCashoutControllerDefinition
    : Function2<Scope, DefinitionParameters, SubmitCashoutController> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SubmitCashoutController =
        SubmitCashoutController()
}
