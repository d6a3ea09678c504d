/*
 * Koin definition that creates a TransactionHistoryAccountViewModel from the application given at
 * construction plus two collaborators resolved by class from the scope, on every invocation.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.compose_pipelines.TransactionHistoryAccountPipelines
import norbevel.novi.sportsbook.data_factories.user_acount.TransactionHistoryAccountDataFactory
import norbevel.novi.sportsbook.ui.viewmodels.account_menu.TransactionHistoryAccountViewModel
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Holds the application because the view model needs it alongside TransactionHistoryAccountPipelines
 * and TransactionHistoryAccountDataFactory, which must both be resolvable from the scope.
 */
internal class TransactionHistoryAccountViewModelDefinition(private val application: VelbetecApplication) : Lambda<TransactionHistoryAccountViewModel>(2),
    Function2<Scope, DefinitionParameters, TransactionHistoryAccountViewModel> {
    /**
     * Argument order follows the view model's constructor: application, then pipelines, then data
     * factory. Each scope.get throws if its type is not declared, and the parameters are never
     * read.
     */
    override operator fun invoke(scope: Scope, parameters: DefinitionParameters) =
        TransactionHistoryAccountViewModel(
            application,
            scope.get(TransactionHistoryAccountPipelines::class),
            scope.get(TransactionHistoryAccountDataFactory::class)
        )
}
