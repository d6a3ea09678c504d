/*
 * Applying a WearablesModule to a Koin module registers one HuaweiWearManager singleton, built by
 * HuaweiWearManagerDefinition from the captured application.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.wearables.harmony.HuaweiWearManager

import org.koin.core.module.Module

/**
 * The wearable definitions, as Modules loads them.
 */
internal fun wearablesDefinition(application: VelbetecApplication): (Module) -> Unit = WearablesModule(application)

class WearablesModule(private val application: VelbetecApplication) : (Module) -> Unit {
    override fun invoke(module: Module) {
        module.single<HuaweiWearManager> {
            // Passes on the resolving scope and the parameters.
            HuaweiWearManagerDefinition(application).invoke(this, it)
        }
    }

}
