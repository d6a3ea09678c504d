/*
 * Koin definition that assembles LiveEventPageViewModel from the captured application, five
 * dependencies resolved from the scope, the shared favourites storage and the IO dispatcher.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.storage.LocalStorage
import norbevel.novi.sportsbook.ui.viewmodels.liveevent.LiveEventPageViewModel

import kotlin.jvm.functions.Function2

import kotlinx.coroutines.Dispatchers

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class LiveEventPageViewModelDefinition(
    private val application: VelbetecApplication
) :
    Function2<Scope, DefinitionParameters, LiveEventPageViewModel> {
    /**
     * Each scope.get() takes its type from its position in the constructor, so reordering the
     * constructor's parameters changes what gets looked up.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = LiveEventPageViewModel(
        application,
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        LocalStorage.favourites,
        Dispatchers.IO,
        scope.get()
    )
}
