/*
 * Stateless Koin definition function that yields a UserMenuDataFactory requiring no dependencies.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.data_factories.user_acount.UserMenuDataFactory
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object UserMenuDataFactoryDefinition :
    Function2<Scope, DefinitionParameters, UserMenuDataFactory> {
    /**
     * Both arguments are ignored; each call builds a new factory.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): UserMenuDataFactory {
        return UserMenuDataFactory()
    }
}
