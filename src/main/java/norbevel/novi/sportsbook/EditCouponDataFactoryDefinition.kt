/*
 * Koin definition that builds a new EditCouponDataFactory with no arguments on each call; neither
 * the scope nor the lookup parameters feed into it.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.data_factories.EditCouponDataFactory

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object EditCouponDataFactoryDefinition :
    Function2<Scope, DefinitionParameters, EditCouponDataFactory> {
        override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ) = EditCouponDataFactory()
}
