/*
 * On each call, asks the Koin scope for a UserCookieSingleton using the stored qualifier and
 * parameter lambda, either of which may be null.
 */
package norbevel.novi.sportsbook.ui.viewmodels

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class UserCookieSingletonInjector(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> DefinitionParameters)?
) : () -> UserCookieSingleton {

    override fun invoke() = scope.get<UserCookieSingleton>(qualifier, parameters)

}
