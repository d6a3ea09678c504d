/*
 * Provides the Koin definition for AcknowledgeCashoutBetController. It ignores the scope and
 * parameters Koin passes in and builds a new instance with no arguments on each invoke.
 */
package norbevel.novi.sportsbook

import novi.norbevel.library.sportsbook.controllers.userbets.AcknowledgeCashoutBetController
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AcknowledgeCashoutBetControllerDefinition
    : Function2<Scope, DefinitionParameters, AcknowledgeCashoutBetController> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): AcknowledgeCashoutBetController =
        AcknowledgeCashoutBetController()
}
