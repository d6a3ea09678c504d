/*
 * Creates a UserDataFactory with no dependencies, ignoring both scope and parameters. Its
 * registration decides whether it is shared or rebuilt.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.data_factories.UserDataFactory

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object UserDataFactoryDefinition: (Scope, DefinitionParameters) -> UserDataFactory {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): UserDataFactory {
        return UserDataFactory()
    }
}
