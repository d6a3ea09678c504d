/*
 * On each call, asks the Koin scope for a HuaweiWearManager using the stored qualifier and
 * parameter lambda, either of which may be null.
 */
package norbevel.novi.sportsbook.ui.viewmodels

import norbevel.novi.sportsbook.wearables.harmony.HuaweiWearManager
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class HuaweiWearManagerInjector(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> DefinitionParameters)?
) : () -> HuaweiWearManager {

    override fun invoke() = scope.get<HuaweiWearManager>(qualifier, parameters)

}
