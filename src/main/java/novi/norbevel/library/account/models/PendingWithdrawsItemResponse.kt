package novi.norbevel.library.account.models

/**
 * One pending withdrawal; requestDateUnix is in seconds.
 */
data class PendingWithdrawsItemResponse(
    val paymentActionLogId: Int? = null,
    val walletActionId: Int? = null,
    val method: String = "",
    val amount: Double? = 0.0,
    val requestDateUnix: Long? = null
)
