/*
 * Koin definition that returns a new SearchDataFactory with no arguments on each call; the scope
 * and parameters are unused.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.data_factories.SearchDataFactory

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SearchDataFactoryDefinition : Function2<Scope, DefinitionParameters, SearchDataFactory> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = SearchDataFactory()
}
