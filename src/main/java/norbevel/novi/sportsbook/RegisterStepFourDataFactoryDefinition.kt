/*
 * Supplies Koin with a RegisterStepFourDataFactory; invoke ignores both the scope and the
 * parameters and constructs a new instance on every call.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.data_factories.RegisterStepFourDataFactory
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RegisterStepFourDataFactoryDefinition : (Scope, DefinitionParameters) -> RegisterStepFourDataFactory {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): RegisterStepFourDataFactory {
        return RegisterStepFourDataFactory()
    }
}
