package norbevel.novi.sportsbook.models.local

import androidx.annotation.ColorRes

/**
 * One row of the league ranking: position, player and score. The current player's row is
 * highlighted through the colours and typeface.
 */
data class RankPlayersNovileague(
    val scoreBoardNumber: Int,
    val username: String?,
    val score: Int,
    val typeFace: Int? = null,
    @ColorRes val scoreBoardBgColor: Int? = null,
    @ColorRes val itemBgColor: Int? = null
)
