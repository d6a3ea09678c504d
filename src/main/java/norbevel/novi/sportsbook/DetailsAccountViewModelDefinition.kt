/*
 * Builds a DetailsAccountViewModel for Koin from the application captured at construction, plus
 * pipelines and a data factory resolved from the calling scope.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.compose_pipelines.DetailsAccountPipelines
import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory
import norbevel.novi.sportsbook.ui.viewmodels.account_menu.DetailsAccountViewModel
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * This is a class rather than an object so it can hold the application, which every view model it
 * creates shares.
 */
internal class DetailsAccountViewModelDefinition(private val application: VelbetecApplication) :
    Lambda<DetailsAccountViewModel>(2),
    Function2<Scope, DefinitionParameters, DetailsAccountViewModel> {
    override operator fun invoke(scope: Scope, parameters: DefinitionParameters) =
        DetailsAccountViewModel(
            application,
            scope.get(DetailsAccountPipelines::class),
            scope.get(DetailsAccountDataFactory::class)
        )

}
