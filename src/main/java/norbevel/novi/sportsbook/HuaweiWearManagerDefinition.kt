/*
 * Koin definition that builds a new manager from the stored application each time Koin invokes it,
 * without any lookup in the scope.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.wearables.harmony.HuaweiWearManager
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Holds the application so the HuaweiWearManager is created with it; parameters are unused.
 */
internal class HuaweiWearManagerDefinition(private val application: VelbetecApplication)
    : Function2<Scope, DefinitionParameters, HuaweiWearManager> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): HuaweiWearManager =
        HuaweiWearManager(application)
}
