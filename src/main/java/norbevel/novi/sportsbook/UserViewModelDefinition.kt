/*
 * Builds a UserViewModel from the application captured at construction and a UserDataFactory
 * resolved from the requesting scope.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.data_factories.UserDataFactory
import norbevel.novi.sportsbook.ui.viewmodels.UserViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class UserViewModelDefinition(
    private val application: VelbetecApplication
) : (Scope, DefinitionParameters) -> UserViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): UserViewModel {
        // The data factory must be registered in that scope, or resolution fails at this call.
        return UserViewModel(
            application,
            dataFactory = scope.get<UserDataFactory>()
        )
    }
}
