/*
 * Supplies Koin with a RegisterStepOneDataFactory; invoke ignores both the scope and the
 * parameters and constructs a new instance on every call.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.data_factories.RegisterStepOneDataFactory
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RegisterStepOneDataFactoryDefinition : (Scope, DefinitionParameters) -> RegisterStepOneDataFactory {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): RegisterStepOneDataFactory {
        return RegisterStepOneDataFactory()
    }
}
