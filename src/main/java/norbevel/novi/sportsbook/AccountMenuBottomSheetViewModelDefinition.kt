/*
 * Supplies Koin with a function that builds an AccountMenuBottomSheetViewModel from the
 * application captured at construction.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.ui.viewmodels.account_menu.AccountMenuBottomSheetViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class AccountMenuBottomSheetViewModelDefinition(private val application: VelbetecApplication) :
    Function2<Scope, DefinitionParameters, AccountMenuBottomSheetViewModel> {
    /**
     * Scope and parameters go unused; each call constructs a new view model.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): AccountMenuBottomSheetViewModel {
        return AccountMenuBottomSheetViewModel(application)
    }
}
