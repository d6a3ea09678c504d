/*
 * Koin definition function that builds a ZendDeskRateViewModel from the application handed to this
 * definition's constructor.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.ui.viewmodels.ZendDeskRateViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class ZendDeskRateViewModelDefinition(private val application: VelbetecApplication) :
    Function2<Scope, DefinitionParameters, ZendDeskRateViewModel> {
    /**
     * Neither Koin argument is read.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ZendDeskRateViewModel {
        return ZendDeskRateViewModel(application)
    }
}
