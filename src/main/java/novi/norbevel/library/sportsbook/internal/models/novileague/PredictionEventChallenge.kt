package novi.norbevel.library.sportsbook.internal.models.novileague

/**
 * The current prediction challenge as the server sends it.
 */
class PredictionEventChallenge
