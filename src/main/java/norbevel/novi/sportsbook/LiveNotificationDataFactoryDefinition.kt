/*
 * Koin definition that builds a LiveNotificationDataFactory from the first lookup parameter, which
 * the caller has to pass when resolving it; the scope is not consulted.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.data_factories.LiveNotificationDataFactory

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object LiveNotificationDataFactoryDefinition :
    Function2<Scope, DefinitionParameters, LiveNotificationDataFactory> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ) = LiveNotificationDataFactory(parameters.component1())

}
