/*
 * Stateless Koin definition function returning a PreLiveCouponEventsDataFactory built with no
 * dependencies.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.data_factories.PreLiveCouponEventsDataFactory
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object PreLiveCouponEventsDataFactoryDefinition :
    Function2<Scope, DefinitionParameters, PreLiveCouponEventsDataFactory> {
    /**
     * Neither the scope nor the parameters are read; each call makes a new factory.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): PreLiveCouponEventsDataFactory {
        return PreLiveCouponEventsDataFactory()
    }
}
