/*
 * Builds a BetRadioZenDeskChatViewModel for Koin from the held application alone; the scope and
 * parameters are never read, so nothing else is resolved.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.ui.viewmodels.BetRadioZenDeskChatViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class BetRadioZenDeskChatViewModelDefinition(private val application: VelbetecApplication) :
    (Scope, DefinitionParameters) -> BetRadioZenDeskChatViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): BetRadioZenDeskChatViewModel {
        return BetRadioZenDeskChatViewModel(application)
    }
}
