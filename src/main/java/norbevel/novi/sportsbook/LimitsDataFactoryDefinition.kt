/*
 * Supplies Koin with a LimitsDataFactory: invoke ignores scope and parameters and constructs a
 * fresh instance on every call.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.data_factories.LimitsDataFactory
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object LimitsDataFactoryDefinition : (Scope, DefinitionParameters) -> LimitsDataFactory {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): LimitsDataFactory {
        return LimitsDataFactory()
    }
}
