package norbevel.novi.sportsbook.models.local

import androidx.annotation.DrawableRes

/**
 * One answered question of a player's tournament history: the two opponents, the player's
 * prediction, the result, and the star showing how the prediction did.
 */
data class LocalHistoryQuestionEuro(
    val opponentFirstCaption: String?,
    val opponentSecondCaption: String?,
    val predictionFirstOpponent: String?,
    val predictionSecondOpponent: String?,
    val resultPredictionFirstOpponent: String?,
    val resultPredictionSecondOpponent: String?,
    @DrawableRes val starBg: Int,
    @DrawableRes val background: Int? = null
)
