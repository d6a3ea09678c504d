/*
 * Gives Koin a builder for CompetitionSingleViewModel that passes the application captured at
 * construction into the view model.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.ui.viewmodels.CompetitionSingleViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class CompetitionSingleViewModelDefinition(private val application: VelbetecApplication) :
    Function2<Scope, DefinitionParameters, CompetitionSingleViewModel> {
    /**
     * Scope and parameters are ignored, so callers need supply nothing.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CompetitionSingleViewModel {
        return CompetitionSingleViewModel(application)
    }
}
