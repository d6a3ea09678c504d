/*
 * Builds a LimitsViewModel for Koin from the held application and a LimitsDataFactory resolved
 * from the scope.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.data_factories.LimitsDataFactory
import norbevel.novi.sportsbook.ui.viewmodels.LimitsViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class LimitsViewModelDefinition(private val application: VelbetecApplication) :
    (Scope, DefinitionParameters) -> LimitsViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): LimitsViewModel {
        // The factory lookup uses no qualifier or parameters and relies on
        // LimitsDataFactoryDefinition being registered.
        return LimitsViewModel(
            application,
            scope.get(LimitsDataFactory::class, null, null)
        )
    }
}
