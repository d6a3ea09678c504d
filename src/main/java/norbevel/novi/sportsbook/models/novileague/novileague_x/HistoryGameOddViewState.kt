/*
 * Pairs each display state of a history game's outcome cell with the colour resource that draws
 * it.
 */
package norbevel.novi.sportsbook.models.novileague.novileague_x

import androidx.annotation.ColorRes
import norbevel.novi.sportsbook.R

/**
 * One of a history game's three outcomes (1, X, 2): not chosen, the correct one, or the player's
 * choice that won or lost.
 */
enum class HistoryGameOddViewState(@ColorRes val color: Int) {
    /**
     * An outcome the player did not pick stays white.
     */
    NOT_PREDICTED(R.color.colorWhite),
    CORRECT(R.color.colorGreenBright),
    PREDICTION_WON(R.color.color_game_number_view_won_state),
    PREDICTION_LOST(R.color.color_game_number_view_lost_state)
}
