/*
 * Koin definition that builds a new HorseEventDataFactory with no arguments whenever it is called,
 * ignoring the scope and parameters.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.data_factories.HorseEventDataFactory

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object HorseEventDataFactoryDefinition : Function2<Scope, DefinitionParameters, HorseEventDataFactory> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = HorseEventDataFactory()
}
