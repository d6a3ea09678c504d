/*
 * Stateless Koin definition function that builds a PartialCashoutListenersViewModel, which, unlike
 * the other view model definitions here, takes no application.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.ui.viewmodels.PartialCashoutListenersViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object PartialCashoutListenersViewModelDefinition :
    Function2<Scope, DefinitionParameters, PartialCashoutListenersViewModel> {
    /**
     * Ignores both arguments.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): PartialCashoutListenersViewModel {
        return PartialCashoutListenersViewModel()
    }
}
