package norbevel.novi.sportsbook.models.live_page

/**
 * Visibility of the parts of a headline that depend on whether the game is live or streamed.
 */
data class HeadLineVisibility(
    val streamIsOn: Int,
    val canGoLive: Int,
    val gameStartingLayout: Int,
    val headLineScoreLayout: Int,
    val dateTimeContext: Int,
    val streamVisibility: Int
)
