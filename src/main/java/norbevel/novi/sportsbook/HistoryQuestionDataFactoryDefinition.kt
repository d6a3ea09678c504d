package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.data_factories.HistoryQuestionDataFactory

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Builds a new history question data factory on every call, with no dependencies from the scope.
 */
object HistoryQuestionDataFactoryDefinition :
    (Scope, DefinitionParameters) -> HistoryQuestionDataFactory {
    override fun invoke(p1: Scope, p2: DefinitionParameters): HistoryQuestionDataFactory {
        return HistoryQuestionDataFactory()
    }
}
