/*
 * Builds the bottom sheet view model from the application captured when this definition is
 * constructed, plus pipelines and a UserViewModel resolved from the scope on each call. Being a
 * class, not an object, it must be constructed with the application where the module is declared.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.compose_pipelines.cancelWithdraw.CancelWithdrawAccountBottomSheetPipelines
import norbevel.novi.sportsbook.ui.viewmodels.UserViewModel
import norbevel.novi.sportsbook.ui.viewmodels.account_menu.cancelWithdraw.CancelWithdrawAccountBottomSheetViewModel
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Holds the application because the view model needs it alongside
 * CancelWithdrawAccountBottomSheetPipelines and a UserViewModel, which must both be resolvable from
 * the scope.
 */
internal class CancelWithdrawAccountBottomSheetViewModelDefinition(private val application: VelbetecApplication) : Lambda<CancelWithdrawAccountBottomSheetViewModel>(2),
    Function2<Scope, DefinitionParameters, CancelWithdrawAccountBottomSheetViewModel> {
    /**
     * Both lookups go by class with no qualifier, so each type needs a single unqualified
     * registration.
     */
    override operator fun invoke(scope: Scope, parameters: DefinitionParameters) =
        CancelWithdrawAccountBottomSheetViewModel(
            application,
            scope.get(CancelWithdrawAccountBottomSheetPipelines::class),
            scope.get(UserViewModel::class)
        )
}
