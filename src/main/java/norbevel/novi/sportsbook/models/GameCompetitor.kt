/*
 * Groups one competitor's score strings, ball-occupation flag and optional sets-won count.
 */
package norbevel.novi.sportsbook.models

data class GameCompetitor(
    val points: String,
    val gamesScore: String? = null,
    val setScore: String,
    val hasBallOccupation: Boolean,
    val setsWon: Int?
)
