/*
 * Resolves a HuaweiWearManager from the Koin container reached through the given Android component
 * each time it is invoked, passing the optional qualifier and parameters along.
 */
package norbevel.novi.sportsbook.fragments

import android.content.ComponentCallbacks
import norbevel.novi.sportsbook.wearables.harmony.HuaweiWearManager
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

private class HuaweiWearManagerProvider(private val componentCallbacks: ComponentCallbacks,
                                        private val qualifier: Qualifier?,
                                        private val parameters: ParametersDefinition?) : Function0<HuaweiWearManager> {
    override fun invoke(): HuaweiWearManager {
        // Koin's definition decides whether each call returns a new or a shared instance.
        return componentCallbacks.getKoin().get(HuaweiWearManager::class, qualifier, parameters)
    }

}
