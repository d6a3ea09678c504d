/*
 * Supplies Koin with a PreLiveCouponEventsViewModel built from the application captured at
 * construction and a PreLiveCouponEventsDataFactory resolved from the scope.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.data_factories.PreLiveCouponEventsDataFactory
import norbevel.novi.sportsbook.ui.viewmodels.PreLiveCouponEventsViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class PreLiveCouponEventsViewModelDefinition(private val application: VelbetecApplication) :
    Function2<Scope, DefinitionParameters, PreLiveCouponEventsViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): PreLiveCouponEventsViewModel {
        // Needs a PreLiveCouponEventsDataFactory definition in the scope's graph; parameters are
        // ignored.
        return PreLiveCouponEventsViewModel(application, scope.get<PreLiveCouponEventsDataFactory>())
    }
}
