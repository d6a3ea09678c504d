/*
 * Stateless Koin definition function yielding an InboxMessageDataFactory, which needs no
 * dependencies.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.data_factories.InboxMessageDataFactory
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object InboxMessageDataFactoryDefinition : Function2<Scope, DefinitionParameters, InboxMessageDataFactory> {
    /**
     * Ignores scope and parameters; every call makes a new factory.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): InboxMessageDataFactory {
        return InboxMessageDataFactory()
    }
}
