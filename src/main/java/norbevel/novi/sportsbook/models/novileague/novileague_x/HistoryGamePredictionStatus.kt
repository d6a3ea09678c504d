/*
 * The three final results of a prediction; NO_PREDICTION covers games with no prediction.
 */
package norbevel.novi.sportsbook.models.novileague.novileague_x

/**
 * How a player's prediction for a past game turned out.
 */
enum class HistoryGamePredictionStatus {
    WON, LOST, NO_PREDICTION
}
