/*
 * Stateless Koin definition function that produces a CasinoHistoryDataFactory with no
 * dependencies.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.data_factories.CasinoHistoryDataFactory
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object CasinoHistoryDataFactoryDefinition : Function2<Scope, DefinitionParameters, CasinoHistoryDataFactory> {
    /**
     * Ignores both arguments; each call returns a new factory.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CasinoHistoryDataFactory {
        return CasinoHistoryDataFactory()
    }
}
