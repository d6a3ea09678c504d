/*
 * A changeable holder: the list starts empty and the flag false, and callers set both.
 */
package norbevel.novi.sportsbook.models.novileague

/**
 * The open questions of the league and whether the player has answered all of them.
 */
class NovileagueEuroLocal {
    var questionModel: MutableList<QuestionModelMultipleLocal> = ArrayList()
    var allQuestionsAnswered: Boolean = false
}
