/*
 * Identifies which side of a match a score belongs to.
 */
package norbevel.novi.sportsbook.models

enum class ScoreTeam {
    HOME,
    AWAY
}
