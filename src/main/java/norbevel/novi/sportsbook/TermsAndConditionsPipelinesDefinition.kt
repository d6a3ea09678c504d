/*
 * Koin definition that returns a new TermsAndConditionsPipelines on every invocation; the terms
 * view factory and view model definitions both fetch this type from their scope.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.compose_pipelines.TermsAndConditionsPipelines
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Koin definition for TermsAndConditionsPipelines; takes no dependencies, and the scope and parameters
 * are ignored on every call.
 */
internal object TermsAndConditionsPipelinesDefinition : Lambda<TermsAndConditionsPipelines>(2),
    Function2<Scope, DefinitionParameters, TermsAndConditionsPipelines> {
    /**
     * A new instance is built per call; the object itself keeps no state between calls.
     */
    override operator fun invoke(scope: Scope, parameters: DefinitionParameters): TermsAndConditionsPipelines =
        TermsAndConditionsPipelines()
}
