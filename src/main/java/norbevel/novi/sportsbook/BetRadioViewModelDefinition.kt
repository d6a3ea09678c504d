/*
 * Builds a BetRadioViewModel for Koin from the application held at construction and four
 * collaborators looked up in the given scope. One of them is the data factory that
 * BetRadioDataFactoryDefinition supplies.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.data_factories.BetRadioDataFactory
import norbevel.novi.sportsbook.ui.viewmodels.BetRadioViewModel
import norbevel.novi.sportsbook.utils.betradio.BetRadioServiceDelegate
import novi.norbevel.library.sportsbook.controllers.betradio.BetRadioPlayingNowController
import novi.norbevel.library.sportsbook.controllers.betradio.BetRadioServiceController
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class BetRadioViewModelDefinition(private val application: VelbetecApplication) :
    (Scope, DefinitionParameters) -> BetRadioViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): BetRadioViewModel {
        // Each scope.get passes no qualifier and no parameters, so the scope must hold an
        // unqualified definition for every type or Koin throws; the argument order must match the
        // constructor.
        return BetRadioViewModel(
            application,
            scope.get(BetRadioDataFactory::class, null, null),
            scope.get(BetRadioServiceDelegate::class, null, null),
            scope.get(BetRadioServiceController::class, null, null),
            scope.get(BetRadioPlayingNowController::class, null, null)
        )
    }
}
