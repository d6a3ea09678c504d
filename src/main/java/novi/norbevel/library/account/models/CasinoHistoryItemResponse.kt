package novi.norbevel.library.account.models

/**
 * One casino round: the game, when it was played, the stake, the returns and the points won.
 */
data class CasinoHistoryItemResponse(
    val id: Long? = null,
    val captionEN: String? = null,
    val placementDate: String? = null,
    val cost: Double? = null,
    val returns: Double? = null,
    val points: Double? = null,
    val roundId: Long? = null
)
