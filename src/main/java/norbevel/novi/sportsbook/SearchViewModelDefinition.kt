/*
 * Koin definition for SearchViewModel: the application captured at construction plus one
 * dependency resolved from the scope by the type of the second constructor parameter.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.ui.viewmodels.SearchViewModel

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class SearchViewModelDefinition(
    private val application: VelbetecApplication
) : Function2<Scope, DefinitionParameters, SearchViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = SearchViewModel(
        application, scope.get()
    )
}
