package norbevel.novi.sportsbook.models.live_page

/**
 * Current score and a second tally (sets, games, frames or innings) of both teams.
 */
data class DoubleGameScore(
    val home: String,
    val away: String,
    val homeExtra: String,
    val awayExtra: String
)
