package norbevel.novi.sportsbook.models.novileague

/**
 * The signed-in player's own row on the leader board: place, correct predictions and name.
 */
data class NovileagueUserRanking(
    val ranking: String,
    val predictions: String,
    val userName: String
)
