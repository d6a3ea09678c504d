/*
 * Provides a Koin definition function that produces KycPipelines without depending on other
 * definitions.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.compose_pipelines.KycPipelines
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object KycPipelinesDefinition : Lambda<KycPipelines>(2),
    Function2<Scope, DefinitionParameters, KycPipelines> {
    /**
     * Neither argument is read, so each call simply constructs a new instance.
     */
    override operator fun invoke(scope: Scope, parameters: DefinitionParameters): KycPipelines = KycPipelines()
}
