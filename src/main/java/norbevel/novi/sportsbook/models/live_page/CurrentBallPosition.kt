package norbevel.novi.sportsbook.models.live_page

/**
 * Visibility of the ball (or serve) marker beside each team, and the icon to use.
 */
data class CurrentBallPosition(
    val home: Int,
    val away: Int,
    val icon: Int
)
