/*
 * Wraps an IUserCookieSingleton, passed as the first Koin parameter, in a new UserCookieSingleton.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.ui.viewmodels.IUserCookieSingleton
import norbevel.novi.sportsbook.ui.viewmodels.UserCookieSingleton

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object UserCookieSingletonDefinition: (Scope, DefinitionParameters) -> UserCookieSingleton {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): UserCookieSingleton {
        // Callers must pass the wrapped instance. Resolving with no parameters, or with a value of
        // another type, fails here.
        val (cookieSingleton: IUserCookieSingleton) = parameters

        return UserCookieSingleton(cookieSingleton)
    }
}
