/*
 * Koin definition that creates a new HistoryQuestionDataFactory on every call; as a stateless
 * object it needs no application, scope or parameters.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.data_factories.HistoryQuestionDataFactory

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object HistoryQuestionDataFactoryDefinition :
    (Scope, DefinitionParameters) -> HistoryQuestionDataFactory {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): HistoryQuestionDataFactory {
        return HistoryQuestionDataFactory()
    }
}
