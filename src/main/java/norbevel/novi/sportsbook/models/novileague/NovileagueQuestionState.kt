/*
 * Marks each league question model with one of three answering states.
 */
package norbevel.novi.sportsbook.models.novileague

/**
 * Whether a league question can be answered now, will open later, or is closed.
 */
enum class NovileagueQuestionState {
    OPEN_QUESTION,
    QUESTION_ACTIVE_NOT_OPEN,
    CLOSED_QUESTION
}
