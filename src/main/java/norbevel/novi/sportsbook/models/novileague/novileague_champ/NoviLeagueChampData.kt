package norbevel.novi.sportsbook.models.novileague.novileague_champ

/**
 * Everything the championship questions screen shows: the simple questions, the match score
 * question, and the first scorer question (header, rows of choices, the "no scorer" choice).
 */
data class NoviLeagueChampData(
    val dataGameModel: List<NoviLeagueGameModel>,
    val dataSuperGameModel: NoviLeagueSuperGameModel?,
    val dataHeaderScorers: HeaderViewTeamNamesModel? = null,
    val dataSecondaryGameModels: List<PlayerScoreModel>? = null,
    val dataNobodyPlayerScore: PlayerScoreNobodyModel? = null,
    val scorerQuestionId: Int? = null
)
