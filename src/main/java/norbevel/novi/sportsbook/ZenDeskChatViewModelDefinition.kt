/*
 * Koin definition function that builds a ZenDeskChatViewModel from the application handed to this
 * definition's constructor.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.ui.viewmodels.ZenDeskChatViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class ZenDeskChatViewModelDefinition(private val application: VelbetecApplication) :
    Function2<Scope, DefinitionParameters, ZenDeskChatViewModel> {
    /**
     * Scope and parameters go unused.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ZenDeskChatViewModel {
        return ZenDeskChatViewModel(application)
    }
}
