/*
 * Koin definition function creating a ShareBetViewModel around the application given to this
 * definition's constructor.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.fragments.ShareBetViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class ShareBetViewModelDefinition(private val application: VelbetecApplication) :
    Function2<Scope, DefinitionParameters, ShareBetViewModel> {
    /**
     * Scope and parameters are both unused.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ShareBetViewModel {
        return ShareBetViewModel(application)
    }
}
