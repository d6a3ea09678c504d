/*
 * Koin definition that returns a new LiveEventInPlayController each time it runs, with no
 * dependencies drawn from the scope or the lookup parameters.
 */
package norbevel.novi.sportsbook

import kotlin.jvm.functions.Function2

import novi.norbevel.library.sportsbook.controllers.LiveEventInPlayController

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object LiveEventInPlayControllerDefinition :
    Function2<Scope, DefinitionParameters, LiveEventInPlayController> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ) = LiveEventInPlayController()
}
