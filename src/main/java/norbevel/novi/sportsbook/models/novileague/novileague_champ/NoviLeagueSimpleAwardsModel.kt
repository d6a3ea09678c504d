package norbevel.novi.sportsbook.models.novileague.novileague_champ

import androidx.annotation.ColorInt

/**
 * One prize of the championship: the score it takes, the prize, and the colour it is shown in.
 */
data class NoviLeagueSimpleAwardsModel(
    val scoreFirst: String?,
    val simpleAwards: String?,
    @ColorInt val color: Int
)
