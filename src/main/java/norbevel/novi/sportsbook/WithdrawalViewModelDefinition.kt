/*
 * Creates a WithdrawalViewModel for Koin by combining the captured application with a
 * WithdrawalDataFactory taken from the scope.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.data_factories.WithdrawalDataFactory
import norbevel.novi.sportsbook.ui.viewmodels.WithdrawalViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class WithdrawalViewModelDefinition(private val application: VelbetecApplication) :
    Function2<Scope, DefinitionParameters, WithdrawalViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): WithdrawalViewModel {
        // Needs a WithdrawalDataFactory definition in the scope's graph; parameters are unused.
        return WithdrawalViewModel(application, scope.get<WithdrawalDataFactory>())
    }
}
