/*
 * Koin definition that builds a fresh PreliveEventDataFactory with no arguments on every call,
 * leaving both the scope and the lookup parameters unused.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.data_factories.PreliveEventDataFactory

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PreliveEventDataFactoryDefinition :
    Function2<Scope, DefinitionParameters, PreliveEventDataFactory> {

    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ) = PreliveEventDataFactory()
}
