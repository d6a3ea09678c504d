/*
 * Builds a DetailsAccountDataFactory for the Koin container from a two-argument definition
 * function that needs nothing from the scope.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object DetailsAccountDataFactoryDefinition : Lambda<DetailsAccountDataFactory>(2),
    Function2<Scope, DefinitionParameters, DetailsAccountDataFactory> {
    /**
     * Scope and parameters are ignored, so each call constructs a new instance.
     */
    override operator fun invoke(scope: Scope, parameters: DefinitionParameters): DetailsAccountDataFactory =
        DetailsAccountDataFactory()
}
