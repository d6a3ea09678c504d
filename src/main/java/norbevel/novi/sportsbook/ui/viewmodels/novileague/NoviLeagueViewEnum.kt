/*
 * Names the two views the league container can show.
 */
package norbevel.novi.sportsbook.ui.viewmodels.novileague

/**
 * The two views of the novi league container: the questions of the round or the totals.
 */
enum class NoviLeagueViewEnum {
    QUESTIONS, TOTALS
}
