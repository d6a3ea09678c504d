/*
 * Koin definition that builds a new CasinoHistoryAccountViewModel on each invocation, from the
 * application given at construction and the pipelines looked up in the calling scope.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.compose_pipelines.CasinoHistoryAccountPipelines
import norbevel.novi.sportsbook.ui.viewmodels.account_menu.CasinoHistoryAccountViewModel
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Holds the application because the view model needs it alongside CasinoHistoryAccountPipelines,
 * which must be resolvable from the scope.
 */
internal class CasinoHistoryAccountViewModelDefinition(private val application: VelbetecApplication) : Lambda<CasinoHistoryAccountViewModel>(2),
    Function2<Scope, DefinitionParameters, CasinoHistoryAccountViewModel> {
    /**
     * The Lambda arity 2 matches invoke's two arguments; parameters are never read, so any values
     * passed at injection time are dropped.
     */
    override operator fun invoke(scope: Scope, parameters: DefinitionParameters) =
        CasinoHistoryAccountViewModel(
            application,
            scope.get(CasinoHistoryAccountPipelines::class)
        )
}
