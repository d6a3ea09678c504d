/*
 * Builds the view factory around pipelines fetched from the calling scope on each call, looked up
 * by class with no qualifier. When those pipelines are registered as a single, the view factory
 * and the view model from the matching definition share the instance.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.compose_pipelines.cancelWithdraw.CancelWithdrawAccountPipelines
import norbevel.novi.sportsbook.ui.view_factory.cancelWithdraw.CancelWithdrawAccountViewFactory
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Resolves CancelWithdrawAccountPipelines from the scope, so the pipelines must be declared in the
 * same Koin graph or resolution fails.
 */
internal object CancelWithdrawAccountViewFactoryDefinition : Lambda<CancelWithdrawAccountViewFactory>(2),
    Function2<Scope, DefinitionParameters, CancelWithdrawAccountViewFactory> {
    override operator fun invoke(scope: Scope, parameters: DefinitionParameters): CancelWithdrawAccountViewFactory =
        CancelWithdrawAccountViewFactory(scope.get(CancelWithdrawAccountPipelines::class))
}
