package norbevel.novi.sportsbook.models.novileague.novileague_x

/**
 * The first scorer question of a history round: the question and the player's answer.
 */
data class HistoryNovileagueXFirstScorerUIModel(
    val title: String,
    val titleExtra: String
)
