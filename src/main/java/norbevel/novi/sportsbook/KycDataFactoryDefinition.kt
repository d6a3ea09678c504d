/*
 * Provides the Koin definition function that builds a KycDataFactory with no dependencies.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.data_factories.user_acount.KycDataFactory
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object KycDataFactoryDefinition : Lambda<KycDataFactory>(2),
    Function2<Scope, DefinitionParameters, KycDataFactory> {
    /**
     * The scope and definition parameters are ignored, and a new factory is constructed per call.
     */
    override operator fun invoke(scope: Scope, parameters: DefinitionParameters): KycDataFactory =
        KycDataFactory()
}
