/*
 * Builds the view model from the application captured when this definition is constructed, plus
 * pipelines resolved by class from the scope on each call. Being a class, not an object, it must
 * be constructed with the application where the module is declared.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.compose_pipelines.cancelWithdraw.CancelWithdrawAccountPipelines
import norbevel.novi.sportsbook.ui.viewmodels.account_menu.cancelWithdraw.CancelWithdrawAccountViewModel
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Holds the application because the view model needs it alongside CancelWithdrawAccountPipelines,
 * which must be resolvable from the scope.
 */
internal class CancelWithdrawAccountViewModelDefinition(private val application: VelbetecApplication) : Lambda<CancelWithdrawAccountViewModel>(2),
    Function2<Scope, DefinitionParameters, CancelWithdrawAccountViewModel> {
    override operator fun invoke(scope: Scope, parameters: DefinitionParameters) =
        CancelWithdrawAccountViewModel(
            application,
            scope.get(CancelWithdrawAccountPipelines::class)
        )
}
