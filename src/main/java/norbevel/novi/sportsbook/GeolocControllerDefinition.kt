/*
 * Provides the Koin definition for GeolocController, returning a new no-argument instance on each
 * invoke.
 */
package norbevel.novi.sportsbook

import novi.norbevel.library.account.controllers.GeolocController
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GeolocControllerDefinition : Function2<Scope, DefinitionParameters, GeolocController> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GeolocController = GeolocController()
}
