/*
 * Stateless Koin definition function producing a WithdrawalDataFactory with no constructor
 * arguments.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.data_factories.WithdrawalDataFactory
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object WithdrawalDataFactoryDefinition : Function2<Scope, DefinitionParameters, WithdrawalDataFactory> {
    /**
     * Ignores scope and parameters; each call returns a new factory.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): WithdrawalDataFactory {
        return WithdrawalDataFactory()
    }
}
