package norbevel.novi.sportsbook.models.userbets.openbets

/**
 * One leg of a collapsed bet's summary card: the prediction and, where shown, its odds.
 */
data class BetSummaryItemModel(
    val predictionId: Int?,
    val prediction: String?,
    val odds: String?
)
