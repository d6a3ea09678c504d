/*
 * Stateless Koin definition function producing a PartialCashOutDataFactory with no constructor
 * arguments.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.data_factories.PartialCashOutDataFactory
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object PartialCashOutDataFactoryDefinition : Function2<Scope, DefinitionParameters, PartialCashOutDataFactory> {
    /**
     * Scope and parameters are ignored; each call returns a new factory.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): PartialCashOutDataFactory {
        return PartialCashOutDataFactory()
    }
}
