/*
 * Supplies Koin with a RegisterStepThreeDataFactory; invoke ignores both the scope and the
 * parameters and constructs a new instance on every call.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.data_factories.RegisterStepThreeDataFactory
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RegisterStepThreeDataFactoryDefinition : (Scope, DefinitionParameters) -> RegisterStepThreeDataFactory {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): RegisterStepThreeDataFactory {
        return RegisterStepThreeDataFactory()
    }
}
