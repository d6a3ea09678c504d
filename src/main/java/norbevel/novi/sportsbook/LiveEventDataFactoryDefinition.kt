/*
 * Koin definition that builds a new LiveEventDataFactory with no constructor arguments on each
 * call; the scope and lookup parameters go unused.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.data_factories.LiveEventDataFactory

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object LiveEventDataFactoryDefinition :
    Function2<Scope, DefinitionParameters, LiveEventDataFactory> {

    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ) = LiveEventDataFactory()
}
