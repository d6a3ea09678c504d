/*
 * Builds an InboxViewModel for Koin from the captured application and an InboxMessageDataFactory
 * pulled from the scope.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.data_factories.InboxMessageDataFactory
import norbevel.novi.sportsbook.ui.viewmodels.InboxViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class InboxViewModelDefinition(private val application: VelbetecApplication) :
    Function2<Scope, DefinitionParameters, InboxViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): InboxViewModel {
        // Resolution needs an InboxMessageDataFactory definition registered in the scope's graph.
        return InboxViewModel(application, scope.get<InboxMessageDataFactory>())
    }
}
