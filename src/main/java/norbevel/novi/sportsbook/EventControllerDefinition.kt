/*
 * Koin definition that returns a fresh EventController on every call. It takes the scope and
 * lookup parameters only to fit the Function2 shape.
 */
package norbevel.novi.sportsbook

import kotlin.jvm.functions.Function2

import novi.norbevel.library.sportsbook.controllers.EventController

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object EventControllerDefinition :
    Function2<Scope, DefinitionParameters, EventController> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ) = EventController()
}
