package novi.norbevel.library.sportsbook.internal.models.novileague

/**
 * Answer to a submitted prediction; callers only pass it on.
 */
class PredictionResponseModel
