/*
 * A stateless singleton that implements Koin's two-argument definition function, so a module can
 * pass it directly. Each call returns a new pipelines instance, and any sharing comes from how
 * Koin caches the definition.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.compose_pipelines.cancelWithdraw.CancelWithdrawAccountBottomSheetPipelines
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Koin definition for CancelWithdrawAccountBottomSheetPipelines; takes no dependencies, and the scope
 * and parameters are ignored on every call.
 */
internal object CancelWithdrawAccountBottomSheetPipelinesDefinition : Lambda<CancelWithdrawAccountBottomSheetPipelines>(2),
    Function2<Scope, DefinitionParameters, CancelWithdrawAccountBottomSheetPipelines> {
    override operator fun invoke(scope: Scope, parameters: DefinitionParameters): CancelWithdrawAccountBottomSheetPipelines =
        CancelWithdrawAccountBottomSheetPipelines()
}
