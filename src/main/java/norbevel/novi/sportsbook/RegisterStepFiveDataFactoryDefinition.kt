/*
 * Supplies Koin with a RegisterStepFiveDataFactory; invoke ignores both the scope and the
 * parameters and constructs a new instance on every call.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.data_factories.RegisterStepFiveDataFactory
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RegisterStepFiveDataFactoryDefinition : (Scope, DefinitionParameters) -> RegisterStepFiveDataFactory {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): RegisterStepFiveDataFactory {
        return RegisterStepFiveDataFactory()
    }
}
