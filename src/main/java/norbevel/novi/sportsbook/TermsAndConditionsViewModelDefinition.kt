/*
 * Koin definition that creates a TermsAndConditionsViewModel from the application passed to its
 * constructor and the pipelines taken from the scope, the same type the terms view factory
 * definition resolves.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.compose_pipelines.TermsAndConditionsPipelines
import norbevel.novi.sportsbook.ui.viewmodels.TermsAndConditionsViewModel
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Holds the application because the view model needs it alongside TermsAndConditionsPipelines,
 * which must be resolvable from the scope.
 */
internal class TermsAndConditionsViewModelDefinition(private val application: VelbetecApplication) : Lambda<TermsAndConditionsViewModel>(2),
    Function2<Scope, DefinitionParameters, TermsAndConditionsViewModel> {
    /**
     * Parameters are unused; the return type is inferred from the constructor call and matches the
     * Function2 result type.
     */
    override operator fun invoke(scope: Scope, parameters: DefinitionParameters) =
        TermsAndConditionsViewModel(
            application,
            scope.get(TermsAndConditionsPipelines::class)
        )
}
