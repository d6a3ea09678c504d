/*
 * Builds the bottom sheet view factory around pipelines fetched from the calling scope on each
 * call. When those pipelines are registered as a single, this view factory and the view model from
 * the matching definition receive the same instance.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.compose_pipelines.cancelWithdraw.CancelWithdrawAccountBottomSheetPipelines
import norbevel.novi.sportsbook.ui.view_factory.cancelWithdraw.CancelWithdrawAccountBottomSheetViewFactory
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Resolves CancelWithdrawAccountBottomSheetPipelines from the scope, so the pipelines must be
 * declared in the same Koin graph or resolution fails.
 */
internal object CancelWithdrawAccountBottomSheetViewFactoryDefinition : Lambda<CancelWithdrawAccountBottomSheetViewFactory>(2),
    Function2<Scope, DefinitionParameters, CancelWithdrawAccountBottomSheetViewFactory> {
    /**
     * The lookup goes by class, with no qualifier or parameters.
     */
    override operator fun invoke(scope: Scope, parameters: DefinitionParameters): CancelWithdrawAccountBottomSheetViewFactory =
        CancelWithdrawAccountBottomSheetViewFactory(scope.get(CancelWithdrawAccountBottomSheetPipelines::class))
}
