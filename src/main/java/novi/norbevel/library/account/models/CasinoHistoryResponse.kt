package novi.norbevel.library.account.models

/**
 * One page of the casino history with the user's points of this month, last month and in total.
 */
data class CasinoHistoryResponse(
    val items: List<CasinoHistoryItemResponse>? = listOf(),
    val startIndex: Int? = 0,
    val count: Int? = 0,
    val durationSearchExceeded: Boolean? = false,
    val previousMonthPoints: Double = 0.0,
    val monthpoints: Double = 0.0,
    val totalPoints: Double = 0.0
)
