/*
 * Resolves OpenBetsDataFactory from a Koin scope only when invoked, using the stored qualifier and
 * parameters. Each call asks the scope again, so instance reuse depends on the scope's definition.
 */
package norbevel.novi.sportsbook.ui.viewmodels.userbets

import norbevel.novi.sportsbook.data_factories.OpenBetsDataFactory

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class OpenBetsDataFactoryProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> OpenBetsDataFactory {
    override fun invoke(): OpenBetsDataFactory {
        return scope.get(qualifier = qualifier, parameters = parameters)
    }
}
