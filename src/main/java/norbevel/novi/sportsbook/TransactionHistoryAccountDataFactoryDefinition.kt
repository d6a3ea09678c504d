/*
 * Koin definition that returns a new TransactionHistoryAccountDataFactory on each call; the
 * transaction history view model definition resolves it by class, so it must be registered for
 * that definition to succeed.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.data_factories.user_acount.TransactionHistoryAccountDataFactory
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Koin definition for TransactionHistoryAccountDataFactory with no dependencies; the scope and
 * parameters are not consulted when building it.
 */
internal object TransactionHistoryAccountDataFactoryDefinition : Lambda<TransactionHistoryAccountDataFactory>(2),
    Function2<Scope, DefinitionParameters, TransactionHistoryAccountDataFactory> {
    /**
     * Scope and parameters pass through unused.
     */
    override operator fun invoke(scope: Scope, parameters: DefinitionParameters): TransactionHistoryAccountDataFactory =
        TransactionHistoryAccountDataFactory()
}
