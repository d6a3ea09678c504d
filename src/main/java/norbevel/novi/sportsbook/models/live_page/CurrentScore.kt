package norbevel.novi.sportsbook.models.live_page

import norbevel.novi.sportsbook.models.ScoreTeam

/**
 * The score of a match as read on this refresh; scoreTeam is set when the comparison with the
 * stored score finds that a side scored.
 */
data class CurrentScore(
    val home: Int?,
    val away: Int?,
    var scoreTeam: ScoreTeam? = null
)
