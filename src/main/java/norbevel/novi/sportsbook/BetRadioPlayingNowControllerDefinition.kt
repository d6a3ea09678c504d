/*
 * Koin definition that returns a new BetRadioPlayingNowController on each call. It ignores both
 * the scope and the parameters, so nothing is injected into the controller here.
 */
package norbevel.novi.sportsbook

import kotlin.jvm.functions.Function2

import novi.norbevel.library.sportsbook.controllers.betradio.BetRadioPlayingNowController

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object BetRadioPlayingNowControllerDefinition :
    Function2<Scope, DefinitionParameters, BetRadioPlayingNowController> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ) = BetRadioPlayingNowController()
}
