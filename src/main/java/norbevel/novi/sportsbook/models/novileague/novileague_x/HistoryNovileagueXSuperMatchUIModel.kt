/*
 * Turns one finished match's teams, real scores, predicted scores and prediction status into
 * values a layout can bind directly. Every derived property below is worked out once, at
 * construction, from predictionStatus alone, through a when that maps each status to a color or
 * drawable resource id or a View visibility constant. Because they sit in the class body, copy()
 * recomputes them for the new status, but they are left out of the generated equals, hashCode and
 * toString.
 */
package norbevel.novi.sportsbook.models.novileague.novileague_x

import android.view.View
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.novileague.novileague_x.HistoryGamePredictionStatus.LOST
import norbevel.novi.sportsbook.models.novileague.novileague_x.HistoryGamePredictionStatus.NO_PREDICTION
import norbevel.novi.sportsbook.models.novileague.novileague_x.HistoryGamePredictionStatus.WON

/**
 * Represents given team's game result
 */
data class HistoryNovileagueXSuperMatchUIModel(

    @JvmField val teamHome: String,
    @JvmField val teamAway: String,
    @JvmField val teamHomeScore: String,
    @JvmField val teamAwayScore: String,
    @JvmField val teamHomePredictionScore: String,
    @JvmField val teamAwayPredictionScore: String,
    @JvmField val predictionStatus: HistoryGamePredictionStatus,
) {
    /**
     * WON maps to bright green, LOST to pink and NO_PREDICTION to white; with no else branch,
     * adding a status makes this when fail to compile.
     */
    val predictionStatusColor = when (predictionStatus) {
        WON -> R.color.colorGreenBright
        LOST -> R.color.colorPink
        NO_PREDICTION -> R.color.colorWhite
    }

    val predictionBackgroundColor = when (predictionStatus) {
        WON -> R.color.color_game_main_view_won_state
        LOST -> R.color.colorGrey
        NO_PREDICTION -> R.color.colorGrey
    }

    /**
     * The score text and lock image visibilities are mirror images: with NO_PREDICTION the scores
     * are GONE and the locks VISIBLE, and for any other status the reverse.
     */
    val homeTextViewScoreVisibility = when (predictionStatus) {
        NO_PREDICTION -> View.GONE
        else -> View.VISIBLE
    }
    val awayTextViewScoreVisibility = when (predictionStatus) {
        NO_PREDICTION -> View.GONE
        else -> View.VISIBLE
    }

    val homeLockImageVisibility = when (predictionStatus) {
        NO_PREDICTION -> View.VISIBLE
        else -> View.GONE
    }
    val awayLockImageVisibility = when (predictionStatus) {
        NO_PREDICTION -> View.VISIBLE
        else -> View.GONE
    }

    /**
     * Only WON gets the won-state backgrounds and green icon; LOST and NO_PREDICTION both fall to
     * the lost-state resources and the pink icon.
     */
    val mainGameBg = when (predictionStatus) {
        WON -> R.color.color_game_main_view_won_state
        else -> R.color.color_game_main_view_lost_state
    }
    val gameNumberBg = when (predictionStatus) {
        WON -> R.color.color_game_number_view_won_state
        else -> R.color.color_game_number_view_lost_state
    }
    val predictionResultImage = when (predictionStatus) {
        WON -> R.drawable.ic_won_green
        else -> R.drawable.ic_lost_pink
    }
}
