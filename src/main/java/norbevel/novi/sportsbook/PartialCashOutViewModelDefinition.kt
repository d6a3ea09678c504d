/*
 * Creates a PartialCashOutViewModel for Koin by pairing the captured application with a
 * PartialCashOutDataFactory resolved from the scope.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.data_factories.PartialCashOutDataFactory
import norbevel.novi.sportsbook.ui.viewmodels.PartialCashOutViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class PartialCashOutViewModelDefinition(private val application: VelbetecApplication) :
    Function2<Scope, DefinitionParameters, PartialCashOutViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): PartialCashOutViewModel {
        // Fails if no PartialCashOutDataFactory definition is reachable from this scope.
        return PartialCashOutViewModel(application, scope.get<PartialCashOutDataFactory>())
    }
}
