/*
 * Supplies Koin with a BetRadioDataFactory: invoke ignores its scope and parameters and constructs
 * a new instance on every call.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.data_factories.BetRadioDataFactory
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object BetRadioDataFactoryDefinition : (Scope, DefinitionParameters) -> BetRadioDataFactory {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): BetRadioDataFactory {
        return BetRadioDataFactory()
    }
}
