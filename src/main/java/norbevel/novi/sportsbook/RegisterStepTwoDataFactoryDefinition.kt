/*
 * Supplies Koin with a RegisterStepTwoDataFactory; invoke ignores both the scope and the
 * parameters and constructs a new instance on every call.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.data_factories.RegisterStepTwoDataFactory
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RegisterStepTwoDataFactoryDefinition : (Scope, DefinitionParameters) -> RegisterStepTwoDataFactory {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): RegisterStepTwoDataFactory {
        return RegisterStepTwoDataFactory()
    }
}
