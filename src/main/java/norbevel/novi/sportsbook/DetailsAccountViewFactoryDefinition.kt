/*
 * Creates a DetailsAccountViewFactory for Koin, handing it the DetailsAccountPipelines resolved
 * from the calling scope.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.compose_pipelines.DetailsAccountPipelines
import norbevel.novi.sportsbook.ui.view_factory.detailsAccountViews.DetailsAccountViewFactory
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object DetailsAccountViewFactoryDefinition : Lambda<DetailsAccountViewFactory>(2),
    Function2<Scope, DefinitionParameters, DetailsAccountViewFactory> {
    /**
     * Parameters are unused; if no DetailsAccountPipelines definition is declared, scope.get
     * throws rather than returning null.
     */
    override operator fun invoke(scope: Scope, parameters: DefinitionParameters) =
        DetailsAccountViewFactory(scope.get(DetailsAccountPipelines::class))
}
