/*
 * Builds LivePageViewModel for Koin from the captured application plus a HuaweiWearManager and a
 * LiveDataFactory, both resolved from the calling scope.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.data_factories.LiveDataFactory
import norbevel.novi.sportsbook.ui.viewmodels.LivePageViewModel
import norbevel.novi.sportsbook.wearables.harmony.HuaweiWearManager
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Class to create LivePageViewModel Koin instances.
 */
internal class LivePageViewModelDefinition(private val application: VelbetecApplication)
    : Function2<Scope, DefinitionParameters, LivePageViewModel> {
    /**
     * Both scope.get calls throw if their types are not registered, so LiveDataFactory and
     * HuaweiWearManager must have definitions reachable from this scope.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): LivePageViewModel =
        LivePageViewModel(application, scope.get<HuaweiWearManager>(), scope.get<LiveDataFactory>())
}
