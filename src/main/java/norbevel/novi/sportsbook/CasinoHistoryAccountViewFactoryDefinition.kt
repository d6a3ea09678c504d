/*
 * Builds the casino history view factory around pipelines fetched from the calling scope on each
 * call, looked up by class with no qualifier. When those pipelines are registered as a single,
 * every consumer resolved from that scope gets the same instance.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.compose_pipelines.CasinoHistoryAccountPipelines
import norbevel.novi.sportsbook.ui.view_factory.casinoHistory.CasinoHistoryAccountViewFactory
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Resolves CasinoHistoryAccountPipelines from the scope, so the pipelines must be declared in the
 * same Koin graph or resolution fails.
 */
internal object CasinoHistoryAccountViewFactoryDefinition : Lambda<CasinoHistoryAccountViewFactory>(2),
    Function2<Scope, DefinitionParameters, CasinoHistoryAccountViewFactory> {
    override operator fun invoke(scope: Scope, parameters: DefinitionParameters): CasinoHistoryAccountViewFactory =
        CasinoHistoryAccountViewFactory(scope.get(CasinoHistoryAccountPipelines::class))
}
