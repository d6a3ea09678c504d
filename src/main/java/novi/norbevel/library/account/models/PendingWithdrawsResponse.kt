package novi.norbevel.library.account.models

/**
 * Defaults let a partial payload still build: zero amount, zero count, empty list, not in
 * cool-off.
 */
data class PendingWithdrawsResponse (
    val totalRequestedWithdrawAmount: Double? = 0.0,
    /** Soğuma süresinde mi? */
    val isCoolOffPeriod: Boolean = false,
    /** Bekleyen çekim sayısı. */
    val count: Int? = 0,
    /** bekleyen çekim listesi */
    val pendingWithdraws: List<PendingWithdrawsItemResponse>? = listOf()
)
