/*
 * A stateless singleton that implements Koin's two-argument definition function, so a module can
 * pass it directly. Each call returns a new pipelines instance, and any sharing comes from Koin's
 * caching.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.compose_pipelines.CasinoHistoryAccountPipelines
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Koin definition for CasinoHistoryAccountPipelines; takes no dependencies, and the scope and
 * parameters are ignored on every call.
 */
internal object CasinoHistoryAccountPipelinesDefinition : Lambda<CasinoHistoryAccountPipelines>(2),
    Function2<Scope, DefinitionParameters, CasinoHistoryAccountPipelines> {
    override operator fun invoke(scope: Scope, parameters: DefinitionParameters): CasinoHistoryAccountPipelines =
        CasinoHistoryAccountPipelines()
}
