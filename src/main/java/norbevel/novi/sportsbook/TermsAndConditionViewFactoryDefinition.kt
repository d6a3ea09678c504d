/*
 * Koin definition that builds a TermsAndConditionViewFactory around the
 * TermsAndConditionsPipelines found in the calling scope; as an object with no fields, one
 * instance serves every resolution.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.compose_pipelines.TermsAndConditionsPipelines
import norbevel.novi.sportsbook.ui.view_factory.TermsAndConditionViewFactory
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Resolves TermsAndConditionsPipelines from the scope, so the pipelines must be declared in the same
 * Koin graph or resolution fails.
 */
internal object TermsAndConditionViewFactoryDefinition : Lambda<TermsAndConditionViewFactory>(2),
    Function2<Scope, DefinitionParameters, TermsAndConditionViewFactory> {
    /**
     * Parameters passed at injection time are ignored.
     */
    override operator fun invoke(scope: Scope, parameters: DefinitionParameters): TermsAndConditionViewFactory =
        TermsAndConditionViewFactory(scope.get(TermsAndConditionsPipelines::class))
}
