/*
 * Creates a KycViewModel for Koin by combining the application given at construction with
 * KycPipelines and KycDataFactory resolved from the calling scope.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.compose_pipelines.KycPipelines
import norbevel.novi.sportsbook.data_factories.user_acount.KycDataFactory
import norbevel.novi.sportsbook.ui.viewmodels.account_menu.KycViewModel
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Held as a class instance so the same application reference is passed into every view model it
 * produces.
 */
internal class KycViewModelDefinition(private val application: VelbetecApplication) : Lambda<KycViewModel>(2),
    Function2<Scope, DefinitionParameters, KycViewModel> {
    override operator fun invoke(scope: Scope, parameters: DefinitionParameters) =
        KycViewModel(
            application,
            scope.get(KycPipelines::class),
            scope.get(KycDataFactory::class)
        )

}
