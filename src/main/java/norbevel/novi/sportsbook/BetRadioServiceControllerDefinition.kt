/*
 * Koin definition for BetRadioServiceController: each call builds a fresh instance with no
 * arguments and leaves the scope and lookup parameters unused.
 */
package norbevel.novi.sportsbook

import kotlin.jvm.functions.Function2

import novi.norbevel.library.sportsbook.controllers.betradio.BetRadioServiceController

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object BetRadioServiceControllerDefinition :
    Function2<Scope, DefinitionParameters, BetRadioServiceController> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ) = BetRadioServiceController()
}
