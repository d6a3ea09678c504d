/*
 * Builds a UserMenuViewModel for Koin from the captured application plus a UserMenuDataFactory
 * resolved from the scope.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.data_factories.user_acount.UserMenuDataFactory
import norbevel.novi.sportsbook.ui.viewmodels.activities.UserMenuViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class UserMenuViewModelDefinition(private val application: VelbetecApplication) :
    Function2<Scope, DefinitionParameters, UserMenuViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): UserMenuViewModel {
        // Resolution fails unless a UserMenuDataFactory definition is reachable from this scope.
        return UserMenuViewModel(application, scope.get<UserMenuDataFactory>())
    }
}
