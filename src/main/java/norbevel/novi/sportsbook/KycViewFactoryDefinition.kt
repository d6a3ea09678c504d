/*
 * Builds a KycViewFactory for Koin around the KycPipelines resolved from the calling scope.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.compose_pipelines.KycPipelines
import norbevel.novi.sportsbook.ui.view_factory.KycViewFactory
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object KycViewFactoryDefinition : Lambda<KycViewFactory>(2),
    Function2<Scope, DefinitionParameters, KycViewFactory> {
    /**
     * Definition parameters are unused; without a declared KycPipelines definition, scope.get
     * throws at this point.
     */
    override operator fun invoke(scope: Scope, parameters: DefinitionParameters) =
        KycViewFactory(scope.get(KycPipelines::class))
}
