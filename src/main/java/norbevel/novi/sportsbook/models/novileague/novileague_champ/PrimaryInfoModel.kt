package norbevel.novi.sportsbook.models.novileague.novileague_champ

import novi.norbevel.library.sportsbook.internal.models.novileague.ExtraMatchInfo

/**
 * The championship's introduction: title and description (HTML), the prizes, and the extra info
 * of the match question and of the scorer question.
 */
data class PrimaryInfoModel(
    val title: String,
    val description: String,
    val awards: List<NoviLeagueSimpleAwardsModel>?,
    val extraMatchInfo: ExtraMatchInfo? = null,
    val extraScorerInfo: ExtraMatchInfo? = null
)
