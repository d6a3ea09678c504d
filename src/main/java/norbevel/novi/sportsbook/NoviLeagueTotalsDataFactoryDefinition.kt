/*
 * Koin definition that creates a new NoviLeagueTotalsDataFactory on every call; the stateless
 * object needs no application, scope or parameters.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.data_factories.NoviLeagueTotalsDataFactory

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object NoviLeagueTotalsDataFactoryDefinition :
    (Scope, DefinitionParameters) -> NoviLeagueTotalsDataFactory {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): NoviLeagueTotalsDataFactory {
        return NoviLeagueTotalsDataFactory()
    }
}
