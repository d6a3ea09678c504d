/*
 * Koin definition that wraps the TransactionHistoryAccountPipelines resolved from the calling
 * scope in a new TransactionHistoryAccountViewFactory; as a stateless object it is shared by every
 * resolution.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.compose_pipelines.TransactionHistoryAccountPipelines
import norbevel.novi.sportsbook.ui.view_factory.TransactionHistoryAccountViewFactory
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Resolves TransactionHistoryAccountPipelines from the scope, so the pipelines must be declared in
 * the same Koin graph or resolution fails.
 */
internal object TransactionHistoryAccountViewFactoryDefinition : Lambda<TransactionHistoryAccountViewFactory>(2),
    Function2<Scope, DefinitionParameters, TransactionHistoryAccountViewFactory> {
    /**
     * Parameters are ignored; scope.get resolves by class and throws when no matching definition
     * is found.
     */
    override operator fun invoke(scope: Scope, parameters: DefinitionParameters): TransactionHistoryAccountViewFactory =
        TransactionHistoryAccountViewFactory(scope.get(TransactionHistoryAccountPipelines::class))
}
